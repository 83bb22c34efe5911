/*
 * Callbacks for playback starting, stopping and failing, with each failure carrying a
 * FailureReason.
 */
package video.playback;

public interface PlaybackListener {
   void onError(FailureReason reason);

   void onStarted();

   void onStopped();
}
