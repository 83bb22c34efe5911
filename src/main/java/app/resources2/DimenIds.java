/*
 * Holds four spacing constants set in a static block, so they are read at run time and cannot be
 * switch case labels.
 */
package app.resources2;

public final class DimenIds {

    public static final int dimenSpacingSmall;
    public static final int dimenSpacingMedium;
    public static final int dimenSpacingLarge;
    public static final int dimenSpacingXLarge;

    static {
        dimenSpacingSmall = 2131165607;
        dimenSpacingMedium = 2131165608;
        dimenSpacingLarge = 2131165609;
        dimenSpacingXLarge = 2131165622;
    }
}
