/*
 * Copies font resource ids from R.font into constants for the questionnaire.mapper code; each is
 * an id to load as a Typeface, for example through ResourcesCompat.getFont.
 */
package questionnaire.mapper;

import com.calnovex.patient.R;

/**
 * Font resource ids of the questionnaire.mapper screens.
 */
public final class FontRes {
    public static final int defaultFont = R.font.default_font;
    public static final int selectedFont = R.font.selected_font;
    public static final int hint = R.font.hint;
    public static final int footer = R.font.footer;
    public static final int question = R.font.question;
    public static final int normal = R.font.normal;
    public static final int selected = R.font.selected;
    public static final int chipFont = R.font.chip_font;
    public static final int highlight = R.font.highlight;
    public static final int signedTime = R.font.signed_time;
    /**
     * SELECTED and selected both hold R.font.selected, so they are the same id; UNSELECTED has no
     * lower-case twin.
     */
    public static final int SELECTED = R.font.selected;
    public static final int UNSELECTED = R.font.unselected;
    public static final int emptyFont = R.font.empty_font;
    public static final int filledFont = R.font.filled_font;

    private FontRes() {
    }
}
