package food.list;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the food.list screens.
 */
public final class ColorRes {
    /**
     * A colour resource id; resolve it with ContextCompat.getColor before use.
     */
    public static final int separator = R.color.separator;

    private ColorRes() {
    }
}
