/*
 * Adds start and stop on top of Playable for objects whose playback can be turned on and off.
 */
package video.playback;

import video.Playable;

public interface PlaybackLifecycle extends Playable {
   void start();

   void stop();
}
