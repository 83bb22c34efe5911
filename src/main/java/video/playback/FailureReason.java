/*
 * Lists the four failure categories that PlaybackListener.onError receives.
 */
package video.playback;

public enum FailureReason {
   Unknown,
   PermissionError,
   SystemFailure,
   ConfigurationFailure;
}
