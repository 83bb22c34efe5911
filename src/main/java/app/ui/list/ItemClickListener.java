package app.ui.list;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(T item,int pos,View v);

    final class DefaultImpls {
        // Calls onItemClick with a null view when bit 4 of the mask is set.
        public static void onItemClick(ItemClickListener listener, Object item, int pos, View v, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onItemClick");
            }
            listener.onItemClick(item, pos, (mask & 4) != 0 ? null : v);
        }
    }
}
