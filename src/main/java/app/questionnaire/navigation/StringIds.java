/*
 * Holds the string resource ids of the questionnaire navigation screens as R.string values, so
 * callers read titles here.
 */
package app.questionnaire.navigation;

import com.calnovex.patient.R;

/**
 * String resource ids of the app.questionnaire.navigation screens.
 */
public final class StringIds {
    public static final int questionnaires = R.string.questionnaires;
    public static final int history = R.string.history;
    public static final int questionnaire = R.string.questionnaire;

    private StringIds() {
    }
}
