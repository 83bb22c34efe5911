/*
 * Stand-in for the Amazon Chime SDK's video frame buffer (software.aws.chimesdk:amazon-chime-sdk, not
 * served by Maven), under the name the app gives it: what video.VideoFrame reads of a buffer.
 */
package framebuffer

interface VideoFrameBuffer {
    val width: Int
    val height: Int

    fun retain()

    fun release()
}
