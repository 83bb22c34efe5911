package video

/**
 * [VideoTileState] describes the state of a video tile.
 * The state may be from a local attendee, if [isLocalTile] is true.
 *
 * @param [pauseState] see [PauseState]
 * @param [tileId] the identifier for the [VideoTileState].
 * @param [attendeeId] the attendee id of the [VideoTileState].
 * @param [isLocalTile] is true if the video stream is shared by the local attendee.
 * @param [videoStreamContentWidth] represents the width of the video stream content.
 * @param [videoStreamContentHeight] represents the height of the video stream content.
 */
class VideoTileState(
    val tileId: Int,
    private val attendeeId: String,
    var videoStreamContentWidth: Int,
    var videoStreamContentHeight: Int,
    var pauseState: PauseState,
    val isLocalTile: Boolean
) {

    /**
     * Compares width, height and pause state, which are mutable, so an instance must not change
     * while it sits in a hash set or map key.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is VideoTileState &&
                tileId == other.tileId &&
                attendeeId == other.attendeeId &&
                videoStreamContentWidth == other.videoStreamContentWidth &&
                videoStreamContentHeight == other.videoStreamContentHeight &&
                pauseState == other.pauseState &&
                isLocalTile == other.isLocalTile
    }

    /**
     * Folds the same fields as equals with the usual 31 multiplier; keep both lists of fields in
     * step.
     */
    override fun hashCode(): Int {
        var result = tileId
        result = 31 * result + attendeeId.hashCode()
        result = 31 * result + videoStreamContentWidth
        result = 31 * result + videoStreamContentHeight
        result = 31 * result + pauseState.hashCode()
        result = 31 * result + (if (isLocalTile) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "VideoTileState(tileId=$tileId, attendeeId=$attendeeId, videoStreamContentWidth=$videoStreamContentWidth, videoStreamContentHeight=$videoStreamContentHeight, pauseState=$pauseState, isLocalTile=$isLocalTile)"
    }
}
