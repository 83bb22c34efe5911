package resources;

import com.calnovex.patient.R;

/**
 * Layouts of the checklist screens.
 */
public final class ChecklistLayout {
    /**
     * Layout resource id of the checklist history screen.
     */
    public static final int HISTORY = R.layout.fragment_checklist_history;
}
