/*
 * Turns screen and event calls into info log lines tagged Analytics that name the kind, the site
 * id, the URL, the app package and a path. Every public method ends in record(), either through
 * trackScreen or through trackEvent; the many aliases differ only in which optional parts they
 * pass on. The one mutable state is the whitelisted flag, set by setAllowedDomainUser and read at
 * each record call, so a change applies from the next call on.
 */
package analytics

import android.content.Context
import timber.log.Timber

/**
 * Screen and event tracking for the Matomo site [siteId] at [url]. The Matomo SDK is not part of
 * this build, so each screen and event is recorded to the log. Whitelisted users (see
 * UserPreferences.isWhitelistedEmail) are not tracked.
 */
class AnalyticsTracker(
    context: Context,
    private val siteId: Int,
    private val url: String,
    private var whitelisted: Boolean
) {
    /**
     * Read once at construction; only the package name string is kept, not the context.
     */
    private val packageName = context.packageName

    fun setAllowedDomainUser(allowed: Boolean) {
        whitelisted = allowed
    }

    fun trackScreen(screen: String) = record("screen", screen)

    /**
     * Null parts are dropped before joining, so trackEvent("open", null, "x") records "open/x" and
     * trackEvent("open") records just "open".
     */
    fun trackEvent(event: String, payload: String? = null, name: String? = null) =
        record("event", listOfNotNull(event, payload, name).joinToString("/"))

    /**
     * Every alias funnels into trackScreen or trackEvent; the two-argument ones pass their second
     * argument as the payload and never a name.
     */
    fun logScreen(screen: String) = trackScreen(screen)
    fun logEvent(event: String, payload: String? = null, name: String? = null) = trackEvent(event, payload, name)
    fun track(event: String, payload: String? = null) = trackEvent(event, payload)
    fun trackAction(event: String, payload: String? = null) = trackEvent(event, payload)
    fun logAction(event: String, payload: String? = null) = trackEvent(event, payload)
    fun trackEditEvent(event: String, payload: String? = null) = trackEvent(event, payload)
    fun trackValue(event: String, value: String?) = trackEvent(event, value)
    fun trackEventValue(event: String, value: String?) = trackEvent(event, value)
    fun trackEventWithValue(event: String, value: String?) = trackEvent(event, value)
    fun logEventWithValue(event: String, value: String?) = trackEvent(event, value)
    fun trackEventWithType(event: String, type: String?) = trackEvent(event, type)
    fun trackButtonClick(event: String) = trackEvent(event)
    fun trackConversion(event: String) = trackEvent(event)
    fun trackUpdate(event: String) = trackEvent(event)
    fun trackSelection(event: String) = trackEvent(event)
    fun logClick(event: String) = trackEvent(event)

    /**
     * Logs only while whitelisted is false; when it is true the call is dropped, with nothing
     * queued for later.
     */
    private fun record(kind: String, path: String) {
        if (!whitelisted) Timber.tag("Analytics").i("%s site %d at %s (%s): %s", kind, siteId, url, packageName, path)
    }
}
