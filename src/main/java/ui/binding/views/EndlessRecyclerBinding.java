/*
 * View binding for a layout whose root is itself an EndlessLoadingRecyclerView, so there are no
 * children to look up.
 */
package ui.binding.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovex.core.view.recyclerview.EndlessLoadingRecyclerView;

import app.water.WaterLayoutIds;

import java.util.Objects;

public final class EndlessRecyclerBinding implements androidx.viewbinding.ViewBinding {
    private final EndlessLoadingRecyclerView recyclerView;
    /**
     * Holds the same reference as recyclerView; getRoot returns the private field.
     */
    public final EndlessLoadingRecyclerView recyclerViewRoot;

    private EndlessRecyclerBinding(EndlessLoadingRecyclerView recyclerView, EndlessLoadingRecyclerView recyclerViewRoot) {
        this.recyclerView = recyclerView;
        this.recyclerViewRoot = recyclerViewRoot;
    }

    public static EndlessRecyclerBinding bind(View view) {
        // Only null is rejected here, with the message rootView; a root of another type fails the
        // cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        EndlessLoadingRecyclerView endlessLoadingRecyclerView = (EndlessLoadingRecyclerView) view;
        return new EndlessRecyclerBinding(endlessLoadingRecyclerView, endlessLoadingRecyclerView);
    }

    public static EndlessRecyclerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static EndlessRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching; addView runs only when attachToParent is true, and bind then
        // casts the new root.
        View inflate = layoutInflater.inflate(WaterLayoutIds.endlessRecycler, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public EndlessLoadingRecyclerView getRoot() {
        return this.recyclerView;
    }
}
