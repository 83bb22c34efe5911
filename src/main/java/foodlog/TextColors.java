package foodlog;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the foodlog screens.
 */
public final class TextColors {
    /**
     * Colour ids; SelectionStyles uses the same names for style ids.
     */
    public static final int selected = R.color.selected;
    public static final int unselected = R.color.unselected;

    private TextColors() {
    }
}
