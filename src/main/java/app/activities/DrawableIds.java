package app.activities;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the app.activities screens.
 */
public final class DrawableIds {
    public static final int image_placeholder = R.drawable.image_placeholder;

    /**
     * This class holds constants only; the private constructor prevents instances.
     */
    private DrawableIds() {
    }
}
