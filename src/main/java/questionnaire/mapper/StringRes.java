/*
 * Holds the string resource ids that the questionnaire.mapper code uses, one per field. Each field
 * copies the R.string field of the same name when the class is initialized.
 */
package questionnaire.mapper;

import com.calnovex.patient.R;

/**
 * String resource ids of the questionnaire.mapper screens.
 */
public final class StringRes {
    /**
     * Field names match their resource names exactly, including the upper-case STAR_VALUE, so each
     * field is found under its resource's name.
     */
    public static final int signatureTimeFormat = R.string.signatureTimeFormat;
    public static final int thankYouHeader = R.string.thankYouHeader;
    public static final int thankYouSubHeader = R.string.thankYouSubHeader;
    public static final int thankYouAction = R.string.thankYouAction;
    public static final int unselectedOption = R.string.unselectedOption;
    public static final int signature = R.string.signature;
    public static final int selectHint = R.string.selectHint;
    public static final int inputHint = R.string.inputHint;
    public static final int mandatoryFooter = R.string.mandatoryFooter;
    public static final int mandatoryQuestion = R.string.mandatoryQuestion;
    public static final int starSuffix = R.string.starSuffix;
    public static final int otherOptionTag = R.string.otherOptionTag;
    public static final int signPrompt = R.string.signPrompt;
    public static final int signedAtFormat = R.string.signedAtFormat;
    public static final int answerRequired = R.string.answerRequired;
    public static final int unitRequired = R.string.unitRequired;
    public static final int otherOption = R.string.otherOption;
    public static final int optionsTitle = R.string.optionsTitle;
    public static final int STAR_VALUE = R.string.STAR_VALUE;

    /**
     * The private constructor leaves the class as a holder of static ids only.
     */
    private StringRes() {
    }
}
