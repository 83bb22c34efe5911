package vitalsmodule;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the vitalsmodule screens.
 */
public final class ColorRes {
    /**
     * This is a colour resource id, not an ARGB value. Resolve it with ContextCompat.getColor.
     */
    public static final int statusBar = R.color.statusBar;

    private ColorRes() {
    }
}
