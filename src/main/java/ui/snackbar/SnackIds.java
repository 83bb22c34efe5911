package ui.snackbar;

import com.calnovex.patient.R;

/**
 * View resource ids of the ui.snackbar screens.
 */
public final class SnackIds {
    /**
     * This is a view id to look up with findViewById, not a view.
     */
    public static final int message = R.id.message;

    private SnackIds() {
    }
}
