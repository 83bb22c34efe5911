/*
 * A startable and stoppable video target that hands out an Android Surface and can be released.
 */
package video.playback;

import android.view.Surface;

public interface VideoSurface extends PlaybackLifecycle {
   Surface getSurface();

   void release();
}
