/*
 * Each public method writes its own name as a debug line tagged Analytics through Timber and does
 * nothing else; no state is kept, so the calls may come in any order.
 */
package analytics

import timber.log.Timber

/** Marks in the analytics log the points the screens pass (loads, records, flushes). */
object Analytics {
    /**
     * Gives callers an instance property that returns this same singleton object.
     */
    val instance: Analytics get() = this

    fun init() = mark("init")
    fun onCreate() = mark("onCreate")
    fun onLoadStarted() = mark("onLoadStarted")
    fun trackScreenLoaded() = mark("trackScreenLoaded")
    fun track() = mark("track")
    fun record() = mark("record")
    fun logEvent() = mark("logEvent")
    fun onWaterRecord() = mark("onWaterRecord")
    fun logComplianceRecorded() = mark("logComplianceRecorded")
    fun trackProfileSwitch() = mark("trackProfileSwitch")
    fun trackProviderSelector() = mark("trackProviderSelector")
    fun updateUserProperties() = mark("updateUserProperties")
    fun isA1cCategoryEligibleForAlerts() = mark("isA1cCategoryEligibleForAlerts")
    fun notifyAnalyticsIntegration() = mark("notifyAnalyticsIntegration")
    fun dispatch() = mark("dispatch")
    fun flush() = mark("flush")
    fun mark() = mark("mark")

    /**
     * Whether the line appears depends on the Timber trees planted; with none planted, nothing is
     * written.
     */
    private fun mark(point: String) = Timber.tag("Analytics").d(point)
}
