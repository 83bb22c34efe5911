/*
 * Holds four int identifiers for a status text and for the fullscreen, mute and end-call buttons,
 * assigned in a static initializer.
 */
package app.video;

public final class ControlIds {
    public static final int statusTextId;
    public static final int fullscreenButtonId;
    public static final int muteButtonId;
    public static final int endCallButtonId;

    static {
        statusTextId = 2131558469;
        fullscreenButtonId = 2131558532;
        muteButtonId = 2131558554;
        endCallButtonId = 2131558620;
    }
}
