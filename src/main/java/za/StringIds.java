package za;

import com.calnovex.patient.R;

/**
 * String resource ids of the za screens.
 */
public final class StringIds {
    /**
     * These are string resource ids, not texts. Resolve them through getString.
     */
    public static final int dateRangeFormat = R.string.dateRangeFormat;
    public static final int noDataText = R.string.noDataText;
    public static final int noDataFormat = R.string.noDataFormat;

    private StringIds() {
    }
}
