/*
 * Names the date_error_* strings for DateTextView's messages. Each field drops the date_error_
 * prefix.
 */
package res;

import com.calnovex.patient.R;

/**
 * Messages of DateTextView's validation errors.
 */
public final class DateErrorRes {
    public static final int yearError = R.string.date_error_year;
    public static final int monthError = R.string.date_error_month;
    public static final int dateError = R.string.date_error_date;
    public static final int pastDateError = R.string.date_error_past_date;
}
