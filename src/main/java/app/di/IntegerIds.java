package app.di;

/**
 * Resource ids used by this module.
 */
public final class IntegerIds {
    /**
     * Integer resource id, not the version code itself; read the value through resources.
     */
    public static final int app_version_code = 2132017757;
}
