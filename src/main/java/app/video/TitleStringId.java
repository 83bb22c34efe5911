/*
 * Holds one int identifier for a title string, set in a static initializer.
 */
package app.video;

public final class TitleStringId {
    public static final int titleStringId;

    static {
        titleStringId = 2131755020;
    }
}
