/*
 * Holds one fixed integer resource id as a compile-time constant.
 */
package app.ui.controls;

public final class SingleResourceIds {

    public static final int resourceId = 2131820548;
}
