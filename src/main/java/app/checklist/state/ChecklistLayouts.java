/*
 * Names four layout ids of the checklist screens. historyItem is R.layout.checklist_history_item
 * and checklistTask is R.layout.checklist_task, so the Java names drop or reorder parts of their
 * resource names.
 */
package app.checklist.state;

import com.calnovex.patient.R;

/**
 * Layout resource ids of the app.checklist.state screens.
 */
public final class ChecklistLayouts {
    public static final int checklistItem = R.layout.checklist_item;
    public static final int divider = R.layout.divider;
    public static final int checklistTask = R.layout.checklist_task;
    public static final int historyItem = R.layout.checklist_history_item;

    private ChecklistLayouts() {
    }
}
