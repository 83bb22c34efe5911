package app.activities;

import com.calnovex.patient.R;

/**
 * Dimension resource ids of the app.activities screens.
 */
public final class Dimens {
    /**
     * Carousel items and circle carousel items each use their own spacing resource.
     */
    public static final int carousel_item_spacing = R.dimen.carousel_item_spacing;
    public static final int carousel_circle_item_spacing = R.dimen.carousel_circle_item_spacing;

    private Dimens() {
    }
}
