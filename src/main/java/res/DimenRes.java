/*
 * Holds dimension ids for two card kinds, home and message, each with its own padding and title
 * size.
 */
package res;

import com.calnovex.patient.R;

/**
 * Dimension resource ids of the res screens.
 */
public final class DimenRes {
    /**
     * Only the home cards have a radius entry here.
     */
    public static final int homeCardRadius = R.dimen.homeCardRadius;
    public static final int homeCardPadding = R.dimen.homeCardPadding;
    public static final int homeTitleStyle = R.dimen.homeTitleStyle;
    public static final int messageCardPadding = R.dimen.messageCardPadding;
    public static final int messageTitleStyle = R.dimen.messageTitleStyle;

    private DimenRes() {
    }
}
