/*
 * Names the string resource ids of the checklist screens. The values are ids, not text, so they go
 * through Context.getString or Resources.getString to become shown strings.
 */
package app.checklist.state;

import com.calnovex.patient.R;

/**
 * String resource ids of the app.checklist.state screens.
 */
public final class ChecklistStrings {
    public static final int notesFormat = R.string.notesFormat;
    public static final int notApplicable = R.string.notApplicable;
    public static final int completed = R.string.completed;
    public static final int pending = R.string.pending;
    public static final int dialogFormat = R.string.dialogFormat;
    public static final int commentFormat = R.string.commentFormat;
    public static final int dueDate = R.string.dueDate;
    public static final int checklists = R.string.checklists;
    public static final int successfully_logged = R.string.successfully_logged;
    /**
     * title maps to R.string.checklist_history_title, not to an R.string.title entry, and it
     * shares its name with the view id ChecklistDefaults.title.
     */
    public static final int title = R.string.checklist_history_title;

    private ChecklistStrings() {
    }
}
