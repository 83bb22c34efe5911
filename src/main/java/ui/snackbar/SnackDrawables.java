package ui.snackbar;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the ui.snackbar screens.
 */
public final class SnackDrawables {
    /**
     * This is a drawable resource id, not a drawable. Load it through Resources or ContextCompat.
     */
    public static final int background = R.drawable.background;

    private SnackDrawables() {
    }
}
