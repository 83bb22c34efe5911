package app.di;

/**
 * Resource ids used by this module.
 */
public final class RawIds2 {
    /**
     * Differs from RawIds.history; pick the class that matches the resource set in use.
     */
    public static final int history = 2131623942;
}
