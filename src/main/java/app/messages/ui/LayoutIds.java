/*
 * Holds four literal integer constants and two layout ids, activityMessages and fragmentMessages,
 * read from the app's R class; nothing is computed.
 */
package app.messages.ui;

/**
 * Resource IDs.
 */
public final class LayoutIds {

    public static final int firstLayout = 2131558455;

    public static final int secondLayout = 2131558571;

    public static final int thirdLayout = 2131558680;

    public static final int fourthLayout = 2131558694;

    public static final int activityMessages = com.calnovex.patient.R.layout.activity_messages;
    public static final int fragmentMessages = com.calnovex.patient.R.layout.fragment_messages;
}
