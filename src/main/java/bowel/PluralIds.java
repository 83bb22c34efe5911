package bowel;

import com.calnovex.patient.R;

/**
 * Plural resource ids of the bowel screens.
 */
public final class PluralIds {
    /**
     * Read with getQuantityString and a count, which picks the plural form.
     */
    public static final int bowel_movement_count = R.plurals.bowel_movement_count;
    public static final int bowel_count = R.plurals.bowel_count;

    private PluralIds() {
    }
}
