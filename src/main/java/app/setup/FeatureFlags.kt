package app.setup

/**
 * The app's feature switch. While it is off, a video-call push posts the incoming-call
 * notification; on, it opens the call screen at once. It is off.
 */
class FeatureFlags {
    /**
     * Always false, so callers always take the switched-off path.
     */
    fun isEnabled(): Boolean = false
}
