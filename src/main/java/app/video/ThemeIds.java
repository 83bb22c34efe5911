/*
 * Holds one int theme identifier, assigned in a static initializer.
 */
package app.video;

public final class ThemeIds {
    public static final int themeId;

    static {
        themeId = 2131886080;
    }
}
