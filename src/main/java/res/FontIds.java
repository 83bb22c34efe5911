package res;

import com.calnovex.patient.R;

/**
 * Font resource ids of the res screens.
 */
public final class FontIds {
    /**
     * These are R.font ids, resolved into Typefaces at run time.
     */
    public static final int normal = R.font.normal;
    public static final int selected = R.font.selected;

    private FontIds() {
    }
}
