/*
 * Forwards the string resource ids used by the app.activities screens; each field equals the
 * R.string entry of the same name, so renaming a field does not change the string it points at.
 */
package app.activities;

import com.calnovex.patient.R;

/**
 * String resource ids of the app.activities screens.
 */
public final class Strings {
    /**
     * The option and question ids are interleaved, with option7 after question1; the order has no
     * effect, because each field is a separate constant.
     */
    public static final int option1 = R.string.option1;
    public static final int option2 = R.string.option2;
    public static final int option3 = R.string.option3;
    public static final int option4 = R.string.option4;
    public static final int option5 = R.string.option5;
    public static final int option6 = R.string.option6;
    public static final int extraUnit = R.string.extraUnit;
    public static final int question1 = R.string.question1;
    public static final int option7 = R.string.option7;
    public static final int question2 = R.string.question2;
    public static final int min2 = R.string.min2;
    public static final int lengthFormat = R.string.lengthFormat;
    public static final int article_length_format = R.string.article_length_format;
    public static final int doctor_has_no_d_sessions = R.string.doctor_has_no_d_sessions;
    public static final int mindfulness = R.string.mindfulness;
    public static final int minutesFormat = R.string.minutesFormat;
    public static final int stepsFormat = R.string.stepsFormat;
    public static final int typeUnknown = R.string.typeUnknown;
    public static final int typeWalking = R.string.typeWalking;
    public static final int typeRunning = R.string.typeRunning;
    public static final int typeCycling = R.string.typeCycling;
    public static final int typeSwimming = R.string.typeSwimming;

    /**
     * Private, so the class only holds constants.
     */
    private Strings() {
    }
}
