/*
 * Creates a VideoSurface for a given width, height and set of playback options.
 */
package video.playback;

import video.PlaybackOptions;

public interface SurfaceFactory {
   VideoSurface createSurface(int width, int height, PlaybackOptions options);
}
