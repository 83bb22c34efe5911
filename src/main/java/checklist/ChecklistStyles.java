package checklist;

import com.calnovex.patient.R;

/**
 * Drawables of the checklist host's toolbar and content, on the list and on the other screens.
 */
public final class ChecklistStyles {
    public static final int checklistToolbarBackground = R.drawable.checklist_toolbar_background;
    public static final int checklistNavigationIcon = R.drawable.checklist_navigation_icon;
    public static final int checklistContentBackground = R.drawable.checklist_content_background;
    public static final int defaultNavigationIcon = R.drawable.ic_arrow_back;

    private ChecklistStyles() {
    }
}
