/*
 * Gathers four drawable ids as static constants for the checklist screens to share; the private
 * constructor leaves the class as a holder that is never instantiated.
 */
package checklist;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the checklist screens.
 */
public final class ChecklistStyles {
    public static final int checklistToolbarBackground = R.drawable.checklist_toolbar_background;
    public static final int checklistNavigationIcon = R.drawable.checklist_navigation_icon;
    public static final int checklistContentBackground = R.drawable.checklist_content_background;
    public static final int defaultNavigationIcon = R.drawable.default_navigation_icon;

    private ChecklistStyles() {
    }
}
