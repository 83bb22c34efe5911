/*
 * Holds four int identifiers for a dialog's title, message, button and icon, all set in a static
 * initializer.
 */
package app.checklist.state;

public final class DialogIds {
    public static final int titleId;
    public static final int messageId;
    public static final int buttonId;
    public static final int iconId;

    static {
        titleId = 2131165608;
        messageId = 2131165622;
        buttonId = 2131165633;
        iconId = 2131165659;
    }
}
