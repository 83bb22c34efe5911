package app.questionnaire.navigation;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the app.questionnaire.navigation screens.
 */
public final class ToolbarIds {
    /**
     * The same colour resource as app.res.SharedConstants.toolbarColor, so both toolbars match.
     */
    public static final int toolbarColor = R.color.toolbarColor;
    public static final int statusBarColor = R.color.statusBarColor;

    private ToolbarIds() {
    }
}
