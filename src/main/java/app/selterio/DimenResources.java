/*
 * Keeps the dimension ids for spacing and padding on the app.selterio screens as R.dimen values;
 * callers resolve them to pixels through Resources.
 */
package app.selterio;

import com.calnovex.patient.R;

/**
 * Dimension resource ids of the app.selterio screens.
 */
public final class DimenResources {
    public static final int spacerHeight = R.dimen.spacerHeight;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int verticalPadding = R.dimen.verticalPadding;
    public static final int doctorListSpacing = R.dimen.doctorListSpacing;

    private DimenResources() {
    }
}
