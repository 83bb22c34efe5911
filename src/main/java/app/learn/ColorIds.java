package app.learn;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the app.learn screens.
 */
public final class ColorIds {
    /**
     * Same id as R.color.divider; renaming that colour resource breaks compilation here.
     */
    public static final int divider = R.color.divider;

    private ColorIds() {
    }
}
