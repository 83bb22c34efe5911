/*
 * Holds the string resource ids of the vitals screens: vital names, reading labels, transition
 * names, status words and the blood sugar logging texts. Each field holds its R.string value, and
 * callers pass it to getString or to a view. Field names mostly follow the resource names, in both
 * camelCase and snake_case.
 */
package app.res;

import com.calnovex.patient.R;

/**
 * String resource ids of the app.res screens.
 */
public final class StringIds2 {
    /**
     * blood_pressure comes with sys and dia, blood_sugar with min and max, then the other vital
     * names.
     */
    public static final int blood_pressure = R.string.blood_pressure;
    public static final int sys = R.string.sys;
    public static final int dia = R.string.dia;
    public static final int blood_sugar = R.string.blood_sugar;
    public static final int min = R.string.min;
    public static final int max = R.string.max;
    public static final int heart_rate = R.string.heart_rate;
    public static final int temperature = R.string.temperature;
    public static final int weight = R.string.weight;
    public static final int avg = R.string.avg;
    public static final int stress = R.string.stress;
    public static final int mood = R.string.mood;
    public static final int sleep = R.string.sleep;
    public static final int weekly = R.string.weekly;
    /**
     * Both transition-name strings live here, so each screen that sets or reads one uses the same
     * resource.
     */
    public static final int vitalImageTransitionName = R.string.vitalImageTransitionName;
    public static final int titleTransitionName = R.string.titleTransitionName;
    public static final int sCommaS = R.string.sCommaS;
    public static final int successfullyLogged = R.string.successfullyLogged;
    public static final int regular = R.string.regular;
    public static final int irregular = R.string.irregular;
    /**
     * These five ids, through logBloodSugarTitle, are the blood sugar form's texts.
     */
    public static final int selectMealError = R.string.selectMealError;
    public static final int selectTimeError = R.string.selectTimeError;
    public static final int takenBeforeS = R.string.takenBeforeS;
    public static final int taken1To2HrsAfterS = R.string.taken1To2HrsAfterS;
    public static final int logBloodSugarTitle = R.string.logBloodSugarTitle;

    private StringIds2() {
    }
}
