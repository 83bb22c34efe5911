package video

import framebuffer.VideoFrameBuffer

/**
 * Class represents a frame which consists of a video frame buffer and a timestamp. See also [VideoFrameBuffer].
 */

class VideoFrame(
    val timestampNs: Long,
    val buffer: VideoFrameBuffer,
    val rotation: Rotation = Rotation.Rotation0
) {
    val width get() = buffer.width
    val height get() = buffer.height

    /**
     * Width after rotation: at 90 or 270 degrees the buffer's sides swap, so a 640x480 buffer at
     * Rotation90 reports 480 wide.
     */
    val rotatedWidth: Int
        get() = if (rotation.degrees % 180 == 0) {
            buffer.width
        } else {
            buffer.height
        }

    val rotatedHeight: Int
        get() = if (rotation.degrees % 180 == 0) {
            buffer.height
        } else {
            buffer.width
        }

    /**
     * Retain and release only forward to the buffer, so every retain needs a matching release on
     * the same frame.
     */
    fun retain() {
        buffer.retain()
    }

    fun release() {
        buffer.release()
    }
}
