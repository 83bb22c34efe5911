/*
 * Gathers the drawable resource ids of the symptom screens as static int constants copied from R.
 * Nothing here loads a drawable, so callers still resolve each id themselves.
 */
package app.symptoms2;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the app.symptoms2 screens.
 */
public final class Drawables {
    public static final int placeholder = R.drawable.placeholder;
    public static final int otherIcon = R.drawable.other_icon;
    public static final int activeSlider = R.drawable.active_slider;
    public static final int chipBackground = R.drawable.chip_background;
    public static final int bodyPartChipIcon = R.drawable.body_part_chip_icon;

    private Drawables() {
    }
}
