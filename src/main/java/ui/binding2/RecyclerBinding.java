/*
 * Binds a layout whose root is a RecyclerView, exposing it as both getRoot and recyclerView; bind
 * rejects only a null view and casts the rest.
 */
package ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {

    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    /**
     * The first argument is the root; the second is the same view, kept as recyclerView.
     */
    private RecyclerBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = recyclerView;
        this.recyclerView = recyclerView2;
    }

    public static RecyclerBinding bind(View view) {

        if (view != null) {
            // A root of another class throws ClassCastException here; no child lookup takes place.
            RecyclerView recyclerView = (RecyclerView) view;

            return new RecyclerBinding(recyclerView, recyclerView);
        } else {
            // The message names the parameter rather than a resource id, since no lookup was made.
            throw new NullPointerException("rootView");
        }
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
