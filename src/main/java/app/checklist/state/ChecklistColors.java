/*
 * Gathers thirteen colour resource ids of the checklist screens under short names, so callers
 * write ChecklistColors.x instead of R.color.x. Each field holds the same int as its R entry, and
 * nothing here resolves an actual colour value.
 */
package app.checklist.state;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the app.checklist.state screens.
 */
public final class ChecklistColors {
    public static final int textDefault = R.color.textDefault;
    public static final int statusNotApplicable = R.color.statusNotApplicable;
    public static final int statusComplete = R.color.statusComplete;
    public static final int statusDefault = R.color.statusDefault;
    public static final int mutedBackground = R.color.mutedBackground;
    public static final int mutedText = R.color.mutedText;
    public static final int defaultBackground = R.color.defaultBackground;
    public static final int defaultText = R.color.defaultText;
    public static final int completed = R.color.completed;
    public static final int pending = R.color.pending;
    public static final int checklistToolbarText = R.color.checklistToolbarText;
    public static final int checklistStatusBar = R.color.checklistStatusBar;
    public static final int defaultToolbarText = R.color.defaultToolbarText;

    /**
     * The private constructor keeps the holder from being instantiated; only its static fields are
     * read.
     */
    private ChecklistColors() {
    }
}
