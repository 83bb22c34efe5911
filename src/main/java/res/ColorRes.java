/*
 * Gathers the colour resource ids of the res screens, grouped by a prefix per kind of item.
 */
package res;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the res screens.
 */
public final class ColorRes {
    /**
     * Most prefixes come as a set of BgTint, ChevronTint and DarkShade. The exceptions are plain,
     * which has only a BgTint, and appointment, which has only a DarkShade.
     */
    public static final int defaultBgTint = R.color.defaultBgTint;
    public static final int defaultDarkShade = R.color.defaultDarkShade;
    public static final int defaultChevronTint = R.color.defaultChevronTint;
    public static final int actionBgTint = R.color.actionBgTint;
    public static final int actionChevronTint = R.color.actionChevronTint;
    public static final int actionDarkShade = R.color.actionDarkShade;
    public static final int symptomBgTint = R.color.symptomBgTint;
    public static final int symptomChevronTint = R.color.symptomChevronTint;
    public static final int symptomDarkShade = R.color.symptomDarkShade;
    public static final int plainBgTint = R.color.plainBgTint;
    public static final int vitalBgTint = R.color.vitalBgTint;
    public static final int vitalChevronTint = R.color.vitalChevronTint;
    public static final int vitalDarkShade = R.color.vitalDarkShade;
    public static final int checklistBgTint = R.color.checklistBgTint;
    public static final int checklistChevronTint = R.color.checklistChevronTint;
    public static final int checklistDarkShade = R.color.checklistDarkShade;
    public static final int appointmentDarkShade = R.color.appointmentDarkShade;

    /**
     * The private constructor leaves the class as a holder of static ids only.
     */
    private ColorRes() {
    }
}
