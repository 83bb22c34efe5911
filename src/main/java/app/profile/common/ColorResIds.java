/*
 * Gathers the colour resource ids that the model enums hand out, for vital status levels and stool
 * colours, as constants taken from the generated R class.
 */
package app.profile.common;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the model enums.
 */
public final class ColorResIds {
    /**
     * a, i and j hold the red, green and yellow vital status colours.
     */
    public static final int a = R.color.vital_status_red;
    public static final int i = R.color.vital_status_green;
    public static final int j = R.color.vital_status_yellow;
    public static final int stool_gray = R.color.stool_gray;
    public static final int stool_brown = R.color.stool_brown;
    public static final int stool_yellow = R.color.stool_yellow;
    public static final int stool_red = R.color.stool_red;
    public static final int stool_dark_green = R.color.stool_dark_green;
    public static final int stool_dark_brown = R.color.stool_dark_brown;
    public static final int stool_black = R.color.stool_black;
}
