/*
 * Copies colour resource ids from R.color into constants for the questionnaire.mapper code; each
 * field is an id to resolve through Resources or ContextCompat, not a colour value. Inside this
 * package the simple name ColorRes means this class unless a file imports
 * androidx.annotation.ColorRes explicitly, as BaseQuestionnaireActivity does.
 */
package questionnaire.mapper;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the questionnaire.mapper screens.
 */
public final class ColorRes {
    public static final int textDefault = R.color.textDefault;
    public static final int textSelected = R.color.textSelected;
    public static final int primary = R.color.primary;
    public static final int hint = R.color.hint;
    public static final int primaryText = R.color.primaryText;
    public static final int divider = R.color.divider;
    /**
     * selectedText and textSelected are different R.color entries, so they are separate ids.
     */
    public static final int selectedText = R.color.selectedText;
    public static final int unselectedText = R.color.unselectedText;
    public static final int textLimitReached = R.color.textLimitReached;
    public static final int tileSelectedBackground = R.color.tileSelectedBackground;
    public static final int tileUnselectedBackground = R.color.tileUnselectedBackground;
    public static final int chipTextSelected = R.color.chipTextSelected;
    public static final int chipTextUnselected = R.color.chipTextUnselected;
    public static final int signPrompt = R.color.signPrompt;
    public static final int signedText = R.color.signedText;
    public static final int filledText = R.color.filledText;

    private ColorRes() {
    }
}
