/*
 * Keeps the string resource ids of the symptom screens as static int constants read from R, so the
 * screens can fetch text through this class; the class cannot be instantiated.
 */
package app.symptoms2;

import com.calnovex.patient.R;

/**
 * String resource ids of the app.symptoms2 screens.
 */
public final class Strings {
    public static final int symptomEventDate = R.string.symptomEventDate;
    public static final int symptom_history_title = R.string.symptom_history_title;
    public static final int renleNoResponse = R.string.renleNoResponse;
    public static final int appName = R.string.appName;
    public static final int thanksForLoggingSymptom1s = R.string.thanksForLoggingSymptom1s;
    public static final int otherOptionTag = R.string.otherOptionTag;
    /**
     * sDotS and s_dot_s point at two separate string resources, so editing the text of one leaves
     * the other unchanged.
     */
    public static final int sDotS = R.string.sDotS;
    public static final int s_dot_s = R.string.s_dot_s;
    public static final int front = R.string.front;
    public static final int d_s = R.string.d_s;
    public static final int please_choose = R.string.please_choose;

    private Strings() {
    }
}
