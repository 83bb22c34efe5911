package app.water;

import com.calnovex.patient.R;

/**
 * String resource ids of the app.water screens.
 */
public final class WaterStringIds {
    /**
     * A string resource id; resolve it with getString.
     */
    public static final int recommendedIntake = R.string.recommendedIntake;

    private WaterStringIds() {
    }
}
