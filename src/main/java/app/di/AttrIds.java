package app.di;

/**
 * Resource ids used by this module.
 */
public final class AttrIds {
    /**
     * Attribute ids; values must match the generated attribute table.
     */
    public static final int alpha = 2130772004;

    public static final int fontProviderPackage = 2130772014;

    public static final int fontProviderQuery = 2130772015;
}
