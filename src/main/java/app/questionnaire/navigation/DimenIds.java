package app.questionnaire.navigation;

import com.calnovex.patient.R;

/**
 * Dimension resource ids of the app.questionnaire.navigation screens.
 */
public final class DimenIds {
    /**
     * Same id as R.dimen.toolbarTitleMarginEnd; renaming the dimension breaks compilation here.
     */
    public static final int toolbarTitleMarginEnd = R.dimen.toolbarTitleMarginEnd;

    private DimenIds() {
    }
}
