package app.symptoms2;

import com.calnovex.patient.R;

/**
 * Font resource ids of the symptom screens: the chips, the picker's placeholder and its selection.
 */
public final class Fonts {
    /**
     * normalFont and chipFont both point to chip_font, so they always resolve alike.
     */
    public static final int normalFont = R.font.chip_font;
    public static final int chipFont = R.font.chip_font;
    public static final int placeholderFont = R.font.chip_unchecked_font;
    public static final int selectedFont = R.font.chip_checked_font;

    private Fonts() {
    }
}
