/*
 * Gathers drawable ids for the dashboard's categories, one field per category plus a default.
 */
package res;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the res screens.
 */
public final class IconRes {
    /**
     * res.StringRes holds a string whose name matches each of these categories except defaultIcon,
     * for example seeYoga beside yoga.
     */
    public static final int defaultIcon = R.drawable.default_icon;
    public static final int learnMore = R.drawable.learn_more;
    public static final int questionnaire = R.drawable.questionnaire;
    public static final int symptom = R.drawable.symptom;
    public static final int yoga = R.drawable.yoga;
    public static final int mindfulness = R.drawable.mindfulness;
    public static final int exercise = R.drawable.exercise;
    public static final int vitals = R.drawable.vitals;
    public static final int checklist = R.drawable.checklist;
    public static final int appointment = R.drawable.appointment;
    public static final int bowelMovement = R.drawable.bowel_movement;

    private IconRes() {
    }
}
