/*
 * Names four colour resource ids of the deeplink screens, each copied unchanged from R.color; LINK
 * keeps its upper-case resource name.
 */
package app.deeplink;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the app.deeplink screens.
 */
public final class ColorRes {
    public static final int checkedText = R.color.checkedText;
    public static final int uncheckedText = R.color.uncheckedText;
    public static final int divider = R.color.divider;
    public static final int LINK = R.color.LINK;

    private ColorRes() {
    }
}
