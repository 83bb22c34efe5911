/*
 * Collects the view, destination and navigation action ids that the questionnaire navigation
 * screens use, each copied from the generated R class. Fragment ids name destinations, and ids
 * such as listToHistory name actions from one destination to another.
 */
package app.questionnaire.navigation;

import com.calnovex.patient.R;

/**
 * View and String resource ids of the app.questionnaire.navigation screens.
 */
public final class Ids {
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int toolbar = R.id.toolbar;
    public static final int questionnaireListFragment = R.id.questionnaireListFragment;
    public static final int historyFragment = R.id.historyFragment;
    public static final int listToHistory = R.id.listToHistory;
    public static final int listToHistoryDetail = R.id.listToHistoryDetail;
    /**
     * The constant is named thanksFragment, but the resource it holds is thankYouFragment, so a
     * search by resource name finds it under that name.
     */
    public static final int thanksFragment = R.id.thankYouFragment;
    public static final int thanksToList = R.id.thanksToList;
    public static final int toQuestionnaireList = R.id.toQuestionnaireList;
    public static final int thanksToWelcome = R.id.thanksToWelcome;
    public static final int listToWelcome = R.id.listToWelcome;
    public static final int welcomeFragment = R.id.welcomeFragment;
    public static final int historyToDetail = R.id.historyToDetail;
    public static final int thanksToDetail = R.id.thanksToDetail;

    private Ids() {
    }
}
