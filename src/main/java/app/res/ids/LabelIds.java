/*
 * Holds two literal integer constants named resIdPrimary and resIdSecondary.
 */
package app.res.ids;

public final class LabelIds {
    public static final int resIdPrimary = 2131558500;
    public static final int resIdSecondary = 2131558774;
}
