package res;

import com.calnovex.patient.R;

/**
 * Plural resource ids of the res screens.
 */
public final class PluralRes {
    public static final int characterCount = R.plurals.characterCount;

    private PluralRes() {
    }
}
