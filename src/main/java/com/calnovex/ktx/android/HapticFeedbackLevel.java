/*
 * Two haptic levels, each carrying a duration in milliseconds (10 for LIGHT, 40 for MEDIUM) read
 * through getDurationMs.
 */
package com.calnovex.ktx.android;

public enum HapticFeedbackLevel {
    LIGHT(10L),
    MEDIUM(40L);

    private final long durationMs;

    HapticFeedbackLevel(final long durationMs) {
        this.durationMs = durationMs;
    }

    public final long getDurationMs() {
        return durationMs;
    }
}
