package app.questionnaire.navigation;

import com.calnovex.patient.R;

/**
 * Layout resource ids of the app.questionnaire.navigation screens.
 */
public final class LayoutIds {
    /**
     * Each constant holds the R.layout id itself, so renaming the layout resource changes it here.
     */
    public static final int activityQuestionnaireHome = R.layout.activity_questionnaire_home;
    public static final int fragmentLoading = R.layout.fragment_loading;

    private LayoutIds() {
    }
}
