package chart;

import com.calnovex.patient.R;

/**
 * Plural resource ids of the graph views.
 */
public final class ChartPlurals {
    /**
     * Plural resource id; the quantity passed at lookup picks the form.
     */
    public static final int valueCount = R.plurals.value_count;

    /**
     * Holds constants only, so it is never instantiated.
     */
    private ChartPlurals() {
    }
}
