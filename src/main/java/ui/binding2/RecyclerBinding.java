package ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    /**
     * The first argument is the root and is dropped; only the second is stored.
     */
    private RecyclerBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.recyclerView = recyclerView2;
    }

    public static RecyclerBinding bind(View view) {

        if (view != null) {
            // The root itself is the RecyclerView, so a view of another type throws
            // ClassCastException.
            RecyclerView recyclerView = (RecyclerView) view;

            return new RecyclerBinding(recyclerView, recyclerView);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
