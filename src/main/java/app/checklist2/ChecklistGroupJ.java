/*
 * Wraps a list of merged checklist items by passing it unchanged to the ChecklistItemsHolder
 * constructor.
 */
package app.checklist2;

import com.calnovex.models.checklist.MergedChecklist;

import java.util.List;

public final class ChecklistGroupJ extends ChecklistItemsHolder {
    public ChecklistGroupJ(List<MergedChecklist> items) {
        super(items);
    }
}
