/*
 * Holds the string ids of the appointment summary and topic-selection texts as R.string values,
 * read by those screens.
 */
package app.resources2;

import com.calnovex.patient.R;

/**
 * String resource ids of the app.resources2 screens.
 */
public final class StringIds {
    public static final int appointmentSubtitle = R.string.appointmentSubtitle;
    public static final int summaryTitle = R.string.summaryTitle;
    public static final int noTopicsAction = R.string.noTopicsAction;
    public static final int otherTopicsTitle = R.string.otherTopicsTitle;

    private StringIds() {
    }
}
