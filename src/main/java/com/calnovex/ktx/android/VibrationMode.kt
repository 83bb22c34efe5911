package com.calnovex.ktx.android

/** How long a haptic tap lasts, in milliseconds. */
enum class VibrationMode(val duration: Long) {
    /**
     * Durations are in milliseconds.
     */
    MEDIUM(30L)
}
