package checklist;

import com.calnovex.patient.R;

/**
 * Drawable and Style resource ids of the checklist screens.
 */
public final class ChecklistStyles {
    public static final int checklistToolbarBackground = R.style.checklistToolbarBackground;
    public static final int checklistNavigationIcon = R.drawable.checklist_navigation_icon;
    public static final int checklistContentBackground = R.style.checklistContentBackground;
    public static final int defaultNavigationIcon = R.drawable.default_navigation_icon;

    private ChecklistStyles() {
    }
}
