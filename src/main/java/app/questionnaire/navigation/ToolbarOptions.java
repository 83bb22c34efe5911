/*
 * Keeps the questionnaire host toolbar's background and icon drawables as R.drawable values in one
 * place.
 */
package app.questionnaire.navigation;

import com.calnovex.patient.R;

/**
 * Drawables of the questionnaire host's toolbar.
 */
public final class ToolbarOptions {
    public static final int toolbarBackground = R.drawable.background;
    public static final int navigationIcon = R.drawable.ic_arrow_back;
    /**
     * Holds the same drawable as navigationIcon, so both fields show the back arrow.
     */
    public static final int toolbarIcon = R.drawable.ic_arrow_back;

    private ToolbarOptions() {
    }
}
