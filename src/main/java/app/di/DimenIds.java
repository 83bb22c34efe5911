/*
 * Names five dimension resource ids of the app.di screens. They are ids, so a size comes from
 * Resources.getDimension or getDimensionPixelSize called on them.
 */
package app.di;

import com.calnovex.patient.R;

/**
 * Dimension resource ids of the app.di screens.
 */
public final class DimenIds {
    public static final int textSize = R.dimen.textSize;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int topPadding = R.dimen.topPadding;
    public static final int drawable_padding = R.dimen.drawable_padding;
    public static final int quick_action_spacing = R.dimen.quick_action_spacing;

    private DimenIds() {
    }
}
