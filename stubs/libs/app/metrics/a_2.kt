/*
 * Stand-in for the Amazon Chime SDK's client metrics collector (software.aws.chimesdk:amazon-chime-sdk,
 * not served by Maven), under the shrunk name the app gives it: a = audio, b = video and
 * c = content-share metrics, each a map from the client's metric slot to its value.
 */
package app.metrics

interface a_2 {
    fun a(metrics: Map<Int, Double>)

    fun b(metrics: Map<Int, Double>)

    fun c(metrics: Map<Int, Double>)
}
