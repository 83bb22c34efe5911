package video

/**
 * The Tile's video streams can be in one of the following states such as:
 *
 *  - Unpaused : indicates that the stream is not paused
 *  - PausedByUserRequest : this state represents that the stream has been paused by user
 *  - PausedForPoorConnection : this state represents that the stream has been paused for a poor connection
 */
enum class PauseState(@Suppress("UNUSED_PARAMETER") value: Int) {
    /**
     * The numbers are not kept: the constructor parameter is not stored, so only the entry order
     * and names matter.
     */
    Unpaused(0),
    PausedByUserRequest(1),
    PausedForPoorConnection(2);

    companion object
}
