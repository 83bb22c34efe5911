/*
 * Stand-in for the Amazon Chime SDK's metrics observer and observable metrics
 * (software.aws.chimesdk:amazon-chime-sdk, not served by Maven), under the shrunk names the app gives
 * them: a_2.a receives the latest value of each metric.
 */
package x1

interface a_2 {
    fun a(metrics: Map<b_2, Double>)
}

enum class b_2 {
    audioSendPacketLossPercent,
    audioReceivePacketLossPercent,
    videoAvailableSendBandwidth,
    videoAvailableReceiveBandwidth,
    videoSendBitrate,
    videoSendPacketLossPercent,
    videoSendFps,
    videoSendRttMs,
    videoReceiveBitrate,
    videoReceivePacketLossPercent,
    contentShareVideoSendBitrate,
    contentShareVideoSendPacketLossPercent,
    contentShareVideoSendFps,
    contentShareVideoSendRttMs
}
