/*
 * Holds colour resource ids for the symptom screens as static int constants, each read from R when
 * the class first loads; the private constructor keeps anyone from creating an instance.
 */
package app.symptoms2;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the app.symptoms2 screens.
 */
public final class Colors {
    public static final int symptom_history_status_bar = R.color.symptom_history_status_bar;
    public static final int statusBar = R.color.statusBar;
    public static final int activatedBg = R.color.activatedBg;
    public static final int chipTextColor = R.color.chipTextColor;
    public static final int placeholderText = R.color.placeholderText;
    public static final int selectedText = R.color.selectedText;

    private Colors() {
    }
}
