package app.symptoms2;

import com.calnovex.patient.R;

/**
 * Dimension resource ids of the app.symptoms2 screens.
 */
public final class Dimens {
    /**
     * Holds the same id as R.dimen.historyItemSpacing. Change the size in the resource, not here.
     */
    public static final int historyItemSpacing = R.dimen.historyItemSpacing;

    private Dimens() {
    }
}
