/*
 * Copies dimension resource ids from R.dimen into constants for the questionnaire.mapper code.
 * Each field is an id, not a size: callers turn it into pixels through Resources, for example
 * getDimensionPixelSize, which follows the screen density.
 */
package questionnaire.mapper;

import com.calnovex.patient.R;

/**
 * Dimension resource ids of the questionnaire.mapper screens.
 */
public final class DimenRes {
    public static final int innerQuestionPadding = R.dimen.innerQuestionPadding;
    public static final int spacingX = R.dimen.spacingX;
    public static final int questionText = R.dimen.questionText;
    public static final int verticalMargin = R.dimen.verticalMargin;
    public static final int horizontalMargin = R.dimen.horizontalMargin;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int verticalPadding = R.dimen.verticalPadding;
    public static final int largeVerticalPadding = R.dimen.largeVerticalPadding;
    public static final int contentMargin = R.dimen.contentMargin;
    public static final int chipVerticalPadding = R.dimen.chipVerticalPadding;
    public static final int chipSpacing = R.dimen.chipSpacing;
    public static final int chipMinHeight = R.dimen.chipMinHeight;
    public static final int otherOptionCornerRadius = R.dimen.otherOptionCornerRadius;
    /**
     * emptyTextSize and filledTextSize are separate entries, so the empty and filled states can
     * size their text differently.
     */
    public static final int emptyTextSize = R.dimen.emptyTextSize;
    public static final int filledTextSize = R.dimen.filledTextSize;

    /**
     * The private constructor keeps the class from being instantiated; it only holds ids.
     */
    private DimenRes() {
    }
}
