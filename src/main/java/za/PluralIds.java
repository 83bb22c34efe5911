package za;

import com.calnovex.patient.R;

/**
 * Plural resource ids of the za screens.
 */
public final class PluralIds {
    /**
     * This is a plurals id. Resolve it with getQuantityString, whose count picks the grammatical
     * form.
     */
    public static final int moreCount = R.plurals.moreCount;

    private PluralIds() {
    }
}
