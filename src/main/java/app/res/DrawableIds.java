package app.res;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the app.res screens.
 */
public final class DrawableIds {
    public static final int weightIcon = R.drawable.weight_icon;
    public static final int bloodSugar = R.drawable.blood_sugar;

    /**
     * Holds constants only; the private constructor keeps it from being instantiated.
     */
    private DrawableIds() {
    }
}
