package za;

import com.calnovex.patient.R;

/**
 * Layout resource ids of the za screens.
 */
public final class LayoutRes {
    /**
     * These are layout resource ids to inflate, not views.
     */
    public static final int scheduledEmpty = R.layout.scheduled_empty;
    public static final int scheduledList = R.layout.scheduled_list;

    private LayoutRes() {
    }
}
