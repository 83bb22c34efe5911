package resources;

import com.calnovex.patient.R;

/**
 * Dimension resource ids of the gaps between list items.
 */
public final class Spacing {
    public static final int small = R.dimen.spacing_small;
    public static final int medium = R.dimen.spacing_medium;

    /**
     * Holds only ids, so the private constructor keeps it from being instantiated.
     */
    private Spacing() {
    }
}
