/*
 * Holds a second pair of fixed integer resource ids as compile-time constants.
 */
package app.ui.controls;

public final class SecondResourceIds {

    public static final int firstId = 2130968800;

    public static final int secondId = 2130968810;
}
