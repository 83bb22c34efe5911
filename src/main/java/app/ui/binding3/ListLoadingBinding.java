/*
 * Binds the list_loading layout, a FrameLayout root holding a ProgressBar and a RecyclerView.
 * Inflate builds the layout and passes it to bind, which finds both children by id and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.learn.LayoutIds;
import app.learn.ViewIds;

public final class ListLoadingBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    private ListLoadingBinding(FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ListLoadingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching is done with addView after inflating with false, so bind receives the layout root;
     * z true needs a non-null viewGroup.
     */
    public static ListLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.list_loading, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ListLoadingBinding bind(View view) {
        String str;
        // i tracks the id being looked up, so the failure message names the missing view. The cast
        // to FrameLayout throws ClassCastException if the root is another type.
        int i = ViewIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
        if (progressBar != null) {
            i = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                return new ListLoadingBinding((FrameLayout) view, progressBar, recyclerView);
            }
        }
        str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
