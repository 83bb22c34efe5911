/*
 * Holds two literal integer constants and one dimension id, messageSpacing, read from the app's R
 * class.
 */
package app.messages.ui;

/**
 * Resource IDs.
 */
public final class DimenIds {

    public static final int startDimen = 2131165610;

    public static final int endDimen = 2131165623;

    public static final int messageSpacing = com.calnovex.patient.R.dimen.messageSpacing;
}
