/*
 * Holds two fixed integer constants, resIdPrimary and resIdSecondary, as literals.
 */
package app.help.viewmodel;

public final class StringIds {
    public static final int resIdPrimary = 2131952082;
    public static final int resIdSecondary = 2131952549;
}
