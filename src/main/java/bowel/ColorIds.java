package bowel;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the bowel screens.
 */
public final class ColorIds {
    /**
     * Colour resource ids; resolve them through a Context before use.
     */
    public static final int toolbar_icon = R.color.toolbar_icon;
    public static final int category_tint = R.color.category_tint;

    private ColorIds() {
    }
}
