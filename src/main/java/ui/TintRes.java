package ui;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the ui screens.
 */
public final class TintRes {
    /**
     * Colour resource ids for the checked and unchecked states.
     */
    public static final int checked = R.color.checked;
    public static final int unchecked = R.color.unchecked;

    private TintRes() {
    }
}
