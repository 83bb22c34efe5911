/*
 * Re-exports three drawable ids from the generated R class as constants for the activities code;
 * the private constructor keeps the class from being instantiated.
 */
package activities;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the activities screens.
 */
public final class ActivityResIds {
    public static final int meditation_circle = R.drawable.meditation_circle;
    public static final int meditation_rect_small = R.drawable.meditation_rect_small;
    public static final int meditation_rect_big = R.drawable.meditation_rect_big;

    private ActivityResIds() {
    }
}
