package app.activities;

import com.calnovex.patient.R;

/**
 * Dimension resource ids of the app.activities screens.
 */
public final class StringResources {
    /**
     * Both are R.dimen ids; resolve them as dimensions, not as strings.
     */
    public static final int listSpacing = R.dimen.listSpacing;
    public static final int listHorizontalPadding = R.dimen.listHorizontalPadding;

    private StringResources() {
    }
}
