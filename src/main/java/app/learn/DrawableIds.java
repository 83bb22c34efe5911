package app.learn;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the app.learn screens.
 */
public final class DrawableIds {
    /**
     * Same id as R.drawable.placeholder; renaming the drawable breaks compilation here.
     */
    public static final int placeholder = R.drawable.placeholder;

    private DrawableIds() {
    }
}
