package app.activities;

/**
 * Resource ids used by this module.
 */
public final class RawIds {
    /**
     * Raw resource id; it differs from RawIds2.history, so the two are not interchangeable.
     */
    public static final int history = 2131623947;
}
