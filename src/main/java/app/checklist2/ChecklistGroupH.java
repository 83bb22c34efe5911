/*
 * Wraps a list of merged checklist items by passing it unchanged to the ChecklistItemsHolder
 * constructor.
 */
package app.checklist2;

import com.calnovex.models.checklist.MergedChecklist;

import java.util.List;

public final class ChecklistGroupH extends ChecklistItemsHolder {
    public ChecklistGroupH(List<MergedChecklist> items) {
        super(items);
    }
}
