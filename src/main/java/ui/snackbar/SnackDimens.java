package ui.snackbar;

import com.calnovex.patient.R;

/**
 * Dimension resource ids of the ui.snackbar screens.
 */
public final class SnackDimens {
    /**
     * This is a dimension resource id, not a size in pixels. Resolve it through Resources.
     */
    public static final int sideMargin = R.dimen.sideMargin;

    /**
     * Holds constants only; it is never instantiated.
     */
    private SnackDimens() {
    }
}
