package app.activities;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the app.activities screens.
 */
public final class ImageDefaults {
    /**
     * This is a different resource from DrawableIds.image_placeholder, though both serve as
     * placeholders.
     */
    public static final int placeholder = R.drawable.placeholder;

    private ImageDefaults() {
    }
}
