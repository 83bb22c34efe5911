package units;

import com.calnovex.patient.R;

/**
 * Measure-unit string ids: short base units (a-d) and serving-unit names (e-h).
 */
public final class UnitResIds {
    /**
     * These are string resource ids, not texts. Resolve each with getString so the current locale
     * applies.
     */
    public static final int a = R.string.unit_fl_oz;
    public static final int b = R.string.unit_g;
    public static final int c = R.string.unit_lb;
    public static final int d = R.string.unit_ml;
    public static final int e = R.string.unit_fluid_ounces;
    public static final int f = R.string.unit_grams;
    public static final int g = R.string.unit_milliliters;
    public static final int h = R.string.unit_pounds;
}
