package res;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the res screens.
 */
public final class DrawableIds {
    /**
     * These are ids; load them through a Context to get drawables.
     */
    public static final int defaultCategory = R.drawable.default_category;
    public static final int blankImage = R.drawable.blank_image;

    private DrawableIds() {
    }
}
