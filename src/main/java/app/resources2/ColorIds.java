/*
 * Holds four int constants named for colors; because they are assigned in a static block they are
 * read at run time, not inlined as compile-time constants.
 */
package app.resources2;

public final class ColorIds {
    public static final int colorPrimary;
    public static final int colorSecondary;
    public static final int colorSurface;
    public static final int colorOutline;

    static {
        colorPrimary = 2131099690;
        colorSecondary = 2131099704;
        colorSurface = 2131099810;
        colorOutline = 2131099985;
    }

}
