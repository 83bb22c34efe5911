package foodlog;

import com.calnovex.patient.R;

/**
 * Style resource ids of the foodlog screens.
 */
public final class SelectionStyles {
    /**
     * Style ids, separate from the colour ids of the same names in TextColors.
     */
    public static final int selected = R.style.selected;
    public static final int unselected = R.style.unselected;

    private SelectionStyles() {
    }
}
