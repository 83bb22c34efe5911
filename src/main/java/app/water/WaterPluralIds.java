package app.water;

import com.calnovex.patient.R;

/**
 * Plural resource ids of the app.water screens.
 */
public final class WaterPluralIds {
    /**
     * Read with getQuantityString and a count, which picks the plural form.
     */
    public static final int liters = R.plurals.liters;
    public static final int milliliters = R.plurals.milliliters;

    private WaterPluralIds() {
    }
}
