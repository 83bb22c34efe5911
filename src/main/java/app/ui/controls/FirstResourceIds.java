/*
 * Holds two fixed integer resource ids as compile-time constants.
 */
package app.ui.controls;

public final class FirstResourceIds {

    public static final int firstId = 2130772001;

    public static final int secondId = 2130772003;
}
