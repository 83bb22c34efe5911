package food.list;

import com.calnovex.patient.R;

/**
 * Dimension resource ids of the food.list screens.
 */
public final class DimenRes {
    /**
     * Dimension resource ids; read the pixel size with getDimensionPixelSize before use.
     */
    public static final int HORIZONTAL_PADDING = R.dimen.HORIZONTAL_PADDING;
    public static final int margin = R.dimen.margin;
    public static final int optionMargin = R.dimen.optionMargin;

    private DimenRes() {
    }
}
