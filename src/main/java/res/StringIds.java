/*
 * Holds string ids for the mood and sleep logs and for two appointment dashboard texts.
 */
package res;

import com.calnovex.patient.R;

/**
 * String resource ids of the res screens.
 */
public final class StringIds {
    public static final int logMood = R.string.logMood;
    public static final int logSleepTitle = R.string.logSleepTitle;
    public static final int appointment_dashboard_info1 = R.string.appointment_dashboard_info1;
    public static final int appointment_dashboard_info2 = R.string.appointment_dashboard_info2;

    private StringIds() {
    }
}
