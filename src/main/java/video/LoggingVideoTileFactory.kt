/*
 * Creates VideoTile objects that get this factory's logger and the tile id, attendee id, content
 * size and local flag unchanged.
 */
package video

import app.logging.Logger

class LoggingVideoTileFactory(private val logger: Logger) : VideoTileFactory {
    override fun createVideoTile(
        tileId: Int,
        attendeeId: String,
        videoStreamContentWidth: Int,
        videoStreamContentHeight: Int,
        localTile: Boolean
    ): VideoTileHandle =
        VideoTile(logger, tileId, attendeeId, videoStreamContentWidth, videoStreamContentHeight, localTile)
}
