/*
 * Holds color resource ids: three fixed numeric literals, plus divider_background and primary,
 * which copy the app's R.color entries and so follow R.
 */
package app.activities;

/**
 * Resource ids used by this module.
 */
public final class ColorIds {
    public static final int colorPrimary = 2131099802;

    public static final int colorPrimaryDark = 2131099810;

    public static final int tw__blue_default = 2131099985;

    public static final int divider_background = com.calnovex.patient.R.color.divider_background;

    public static final int primary = com.calnovex.patient.R.color.primary;
}
