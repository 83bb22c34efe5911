/*
 * Binds a RecyclerView and a ProgressBar from the recycler_progress layout. inflate adds the
 * layout's views into a required non-null parent and binds the parent, which then serves as
 * getRoot. bind throws naming the first of list or progress that it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

import java.util.Objects;

/**
 * Binding for LayoutIds.recycler_progress.
 */
public final class RecyclerProgressBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView list;

    public final ProgressBar progress;

    private final View rootView;

    private RecyclerProgressBinding(View rootView, RecyclerView list,
            ProgressBar progress) {
        this.rootView = rootView;
        this.list = list;
        this.progress = progress;
    }

    /**
     * Looks up list before progress, so when both are absent the message names list.
     */
    public static RecyclerProgressBinding bind(View rootView) {
        int id;
        id = IdRes.list;
        RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = IdRes.progress;
            ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                return new RecyclerProgressBinding(rootView, list, progress);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static RecyclerProgressBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // parent is required because the views are inflated into it and it is the root passed to
        // bind.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.recycler_progress, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
