/*
 * Stand-in for the Amazon Chime SDK's video tile observer and render view
 * (software.aws.chimesdk:amazon-chime-sdk, not served by Maven), under the names the app gives them.
 * The view is a plain surface; nothing is rendered on it here.
 */
package video

import android.content.Context
import android.view.SurfaceView

interface VideoTileObserver {
    fun onVideoTileAdded(tileState: VideoTileState)
    fun onVideoTileRemoved(tileState: VideoTileState)
    fun onVideoTilePaused(tileState: VideoTileState)
    fun onVideoTileResumed(tileState: VideoTileState)
    fun onVideoTileSizeChanged(tileState: VideoTileState)
}

class VideoTileView(context: Context) : SurfaceView(context)
