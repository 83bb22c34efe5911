/*
 * Holds four literal integer constants plus two drawable ids, emptyMessages and homeIndicator,
 * read from the app's R class; nothing here is computed.
 */
package app.messages.ui;

/**
 * Resource IDs.
 */
public final class DrawableIds {

    public static final int firstDrawable = 2131231266;

    public static final int secondDrawable = 2131231295;

    public static final int thirdDrawable = 2131231408;

    public static final int fourthDrawable = 2131231554;

    public static final int emptyMessages = com.calnovex.patient.R.drawable.ic_tracker_message;
    public static final int homeIndicator = com.calnovex.patient.R.drawable.ic_arrow_back;
}
