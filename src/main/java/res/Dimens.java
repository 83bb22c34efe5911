/*
 * Holds dimension ids that set the size and spacing of option rows and of the other-option field's
 * corners.
 */
package res;

import com.calnovex.patient.R;

/**
 * Dimension resource ids of the res screens.
 */
public final class Dimens {
    public static final int optionSpacing = R.dimen.optionSpacing;
    public static final int optionPadding = R.dimen.optionPadding;
    public static final int otherOptionCornerRadius = R.dimen.otherOptionCornerRadius;
    public static final int optionPaddingSmall = R.dimen.optionPaddingSmall;
    public static final int optionMinHeight = R.dimen.optionMinHeight;

    private Dimens() {
    }
}
