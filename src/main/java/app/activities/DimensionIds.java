package app.activities;

import com.calnovex.patient.R;

/**
 * Dimension resource ids of the app.activities screens.
 */
public final class DimensionIds {
    public static final int imageSize = R.dimen.imageSize;

    /**
     * This class holds constants only; the private constructor prevents instances.
     */
    private DimensionIds() {
    }
}
