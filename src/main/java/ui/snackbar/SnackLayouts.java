package ui.snackbar;

import com.calnovex.patient.R;

/**
 * Layout resource ids of the ui.snackbar screens.
 */
public final class SnackLayouts {
    /**
     * This is a layout resource id to inflate, not a view.
     */
    public static final int content = R.layout.content;

    private SnackLayouts() {
    }
}
