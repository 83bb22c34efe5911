/*
 * Holds label string ids for the res screens' categories, matched to IconRes by name.
 */
package res;

import com.calnovex.patient.R;

/**
 * String resource ids of the res screens.
 */
public final class StringRes {
    public static final int learnMore = R.string.learnMore;
    public static final int questionnaire = R.string.questionnaire;
    public static final int symptom = R.string.symptom;
    public static final int seeYoga = R.string.seeYoga;
    public static final int seeMindfulness = R.string.seeMindfulness;
    public static final int seeExercise = R.string.seeExercise;
    public static final int logVitals = R.string.logVitals;
    public static final int goToChecklist = R.string.goToChecklist;
    public static final int planAppointment = R.string.planAppointment;
    public static final int bowelMovement = R.string.bowelMovement;

    private StringRes() {
    }
}
