/*
 * Holds integer constants, three written as literals and one taken from R.color.divider.
 */
package app.help.viewmodel;

import com.calnovex.patient.R;

public final class ColorIds {
    public static final int resIdPrimary = 2131099802;
    public static final int resIdSecondary = 2131099810;
    public static final int resIdTertiary = 2131099985;
    public static final int divider = R.color.divider;
}
