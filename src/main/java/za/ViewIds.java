package za;

import com.calnovex.patient.R;

/**
 * View resource ids of the za screens.
 */
public final class ViewIds {
    /**
     * These are the checked ids the compliance RadioGroup reports; ComplianceAdapter maps each one
     * to a compliance level.
     */
    public static final int always = R.id.always;
    public static final int missedAFew = R.id.missedAFew;
    public static final int never = R.id.never;

    private ViewIds() {
    }
}
