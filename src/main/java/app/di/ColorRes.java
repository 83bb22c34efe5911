/*
 * Names five colour resource ids of the app.di screens, copied from R.color; BrightBlue keeps its
 * capitalised resource name.
 */
package app.di;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the app.di screens.
 */
public final class ColorRes {
    public static final int BrightBlue = R.color.BrightBlue;
    public static final int notStartedTint = R.color.notStartedTint;
    public static final int inProgressTint = R.color.inProgressTint;
    public static final int textColor = R.color.textColor;
    public static final int dividerColor = R.color.dividerColor;

    private ColorRes() {
    }
}
