/*
 * Abstract contract for a vital-history entry: its item list, label, key and timestamp, plus a
 * description and display name resolved through an Android Context.
 */
package app.vitals.history;

import android.content.Context;

import java.util.List;

public abstract class ContentModel {
    public abstract List<VitalHistoryBase> getItems();
    public abstract String getLabel();
    public abstract String getKey();
    public abstract String getDescription(Context context);
    public abstract String getDisplayName(Context context);
    public abstract Long getTimestamp();

}
