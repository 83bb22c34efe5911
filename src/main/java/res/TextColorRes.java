package res;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the res screens.
 */
public final class TextColorRes {
    /**
     * These are colour ids; resolve them through a Context before setting a text colour.
     */
    public static final int homeTitle = R.color.homeTitle;
    public static final int messageTitle = R.color.messageTitle;

    private TextColorRes() {
    }
}
