package app.bowel;

import com.calnovex.patient.R;

/**
 * String resource ids of the app.bowel screens.
 */
public final class BowelStrings {
    /**
     * These are aliases of R.string ids. Each holds the same int as its R field.
     */
    public static final int bloodAndMucus = R.string.bloodAndMucus;
    public static final int blood = R.string.blood;
    public static final int mucus = R.string.mucus;

    private BowelStrings() {
    }
}
