package app.learn;

import com.calnovex.patient.R;

/**
 * Dimension resource ids of the app.learn screens.
 */
public final class DimenIds {
    /**
     * Same id as R.dimen.listSpacing. Renaming that resource breaks compilation here.
     */
    public static final int listSpacing = R.dimen.listSpacing;

    private DimenIds() {
    }
}
