package app.learn;

import com.calnovex.patient.R;

/**
 * String resource ids of the app.learn screens.
 */
public final class StringIds {
    /**
     * Same id as R.string.minRead. Renaming that string resource breaks compilation here.
     */
    public static final int minRead = R.string.minRead;

    private StringIds() {
    }
}
