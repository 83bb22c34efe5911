package app.help.viewmodel;

/**
 * Three resource identifiers kept as compile-time constants, inlined at each use.
 */
public final class ColorIds {
    public static final int resIdPrimary = 2131099802;
    public static final int resIdSecondary = 2131099810;
    public static final int resIdTertiary = 2131099985;
}
