package res;

import com.calnovex.patient.R;

/**
 * String resource ids of the res screens.
 */
public final class DateErrorRes {
    public static final int yearError = R.string.yearError;
    public static final int monthError = R.string.monthError;
    public static final int dateError = R.string.dateError;
    public static final int pastDateError = R.string.pastDateError;

    private DateErrorRes() {
    }
}
