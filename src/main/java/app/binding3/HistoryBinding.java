/*
 * Wraps the layout LayoutIds.history, whose only bound view is its root, an
 * EndlessLoadingRecyclerView. inflate and inflateWithParent build that view and pass it to bind.
 * bind does no child lookup: it rejects null and casts the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovex.core.view.recyclerview.EndlessLoadingRecyclerView;

import app.bowel.LayoutIds;

import java.util.Objects;

public final class HistoryBinding implements androidx.viewbinding.ViewBinding {
    private final EndlessLoadingRecyclerView rootView;
    public final EndlessLoadingRecyclerView recyclerView;
    private HistoryBinding(final EndlessLoadingRecyclerView rootView, final EndlessLoadingRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }
    public static HistoryBinding bind(final View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        final EndlessLoadingRecyclerView view = (EndlessLoadingRecyclerView)rootView;
        // The same view is stored as both root and recyclerView, so getRoot() and recyclerView
        // always refer to one object.
        return new HistoryBinding(view, view);
    }
    public static HistoryBinding inflate(final LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
    public static HistoryBinding inflateWithParent(final LayoutInflater inflater, final ViewGroup viewGroup, final boolean z) {
        // Inflated detached. It is attached to viewGroup only when z is true, which then requires
        // a non-null viewGroup.
        final View inflate = inflater.inflate(LayoutIds.history, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    public EndlessLoadingRecyclerView getRoot() {
        return this.rootView;
    }
}
