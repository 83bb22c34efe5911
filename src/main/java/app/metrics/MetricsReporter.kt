/*
 * Gathers numeric stream metrics delivered as index-keyed maps through a, b and c, stores them
 * under named keys, and after each update forwards the non-null values to d_2.a with the listeners
 * when more than intervalMs has passed. pendingMetrics is never cleared, so each forward carries
 * the latest value of every key seen so far. An index missing from the incoming map stores null
 * and is filtered out.
 */
package app.metrics

import app.metrics.a_2
import h2.d_2
import java.util.Calendar

class  MetricsReporter : a_2 {
    private var listeners = mutableSetOf<x1.a_2>()
    private var pendingMetrics = mutableMapOf<x1.b_2,Double?>()
    /**
     * Starts at construction time, so nothing is forwarded until the first interval has passed.
     */
    private var lastFlushMillis: Long = Calendar.getInstance().timeInMillis

    private val intervalMs = 1000

    // Hands the collected values to the listeners at most once per interval
    private fun flushIfDue() {
        val now = Calendar.getInstance().timeInMillis
        // The check is strict: with the last forward at 10000 ms, an update at 11000 only
        // overwrites values, while one at 11001 forwards.
        if (pendingMetrics.isNotEmpty() && now - lastFlushMillis > intervalMs) {
            lastFlushMillis = now

            // Only metrics that were actually reported are passed on
            val metrics = pendingMetrics.filterValues { it != null } as Map<x1.b_2, Double>

            d_2.a(listeners) { it.a(metrics) }
        }
    }

    override fun a(metrics: Map<Int, Double>) {
        // Indices 0 to 7 map onto the video keys exactly as listed here.
        pendingMetrics[x1.b_2.videoAvailableSendBandwidth] = metrics[0]
        pendingMetrics[x1.b_2.videoAvailableReceiveBandwidth] = metrics[1]

        pendingMetrics[x1.b_2.videoSendBitrate] = metrics[2]
        pendingMetrics[x1.b_2.videoSendPacketLossPercent] = metrics[3]

        pendingMetrics[x1.b_2.videoSendFps] = metrics[4]
        pendingMetrics[x1.b_2.videoSendRttMs] = metrics[5]

        pendingMetrics[x1.b_2.videoReceiveBitrate] = metrics[6]
        pendingMetrics[x1.b_2.videoReceivePacketLossPercent] = metrics[7]

        flushIfDue()
    }

    override fun b(metrics: Map<Int, Double>) {
        // Reuses indices 2 to 5, the same positions as video send in a, for the content-share
        // keys.
        pendingMetrics[x1.b_2.contentShareVideoSendBitrate] = metrics[2]
        pendingMetrics[x1.b_2.contentShareVideoSendPacketLossPercent] = metrics[3]
        pendingMetrics[x1.b_2.contentShareVideoSendFps] = metrics[4]
        pendingMetrics[x1.b_2.contentShareVideoSendRttMs] = metrics[5]

        flushIfDue()
    }

    override fun c(metrics: Map<Int, Double>) {
        // Audio loss comes from indices 7 and 3, the same positions as video receive and send loss
        // in a.
        pendingMetrics[x1.b_2.audioReceivePacketLossPercent] = metrics[7]
        pendingMetrics[x1.b_2.audioSendPacketLossPercent] = metrics[3]

        flushIfDue()
    }
}
