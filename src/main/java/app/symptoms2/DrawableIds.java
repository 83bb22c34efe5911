package app.symptoms2;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the app.symptoms2 screens.
 */
public final class DrawableIds {
    /**
     * Drawables.placeholder holds this same id.
     */
    public static final int placeholder = R.drawable.placeholder;

    private DrawableIds() {
    }
}
