/*
 * Callback that receives an item, an O value named pair, a position and a view.
 */
package app.ui.list;

import android.view.View;

public interface ItemEventListener<I,O>{
    void onItemEvent(I item, O pair, int position, View view);
}
