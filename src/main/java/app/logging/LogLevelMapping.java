package app.logging;

/**
 * Lookup table from a LogLevel ordinal to a case number from 1 to 5. Any level not listed here
 * stays 0.
 */
public final class LogLevelMapping {
    // Maps each log level's ordinal to its case index
    public static final int[] LEVEL_CASES = new int[LogLevel.values().length];

    static {
        LEVEL_CASES[LogLevel.VERBOSE.ordinal()] = 1;
        LEVEL_CASES[LogLevel.DEBUG.ordinal()] = 2;
        LEVEL_CASES[LogLevel.INFO.ordinal()] = 3;
        LEVEL_CASES[LogLevel.WARN.ordinal()] = 4;
        LEVEL_CASES[LogLevel.ERROR.ordinal()] = 5;
    }
}
