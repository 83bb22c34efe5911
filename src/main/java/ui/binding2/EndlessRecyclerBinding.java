/*
 * Binds a layout whose root is itself an EndlessLoadingRecyclerView, exposing that one view as
 * both getRoot and recyclerView. The inflate overloads build the view from a fixed layout,
 * optionally add it to a parent, then hand it to bind, which checks only for null before casting.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovex.core.view.recyclerview.EndlessLoadingRecyclerView;

import androidx.viewbinding.ViewBinding;
import food.list.LayoutIds;

public final class EndlessRecyclerBinding implements ViewBinding {

    private final EndlessLoadingRecyclerView root;
    public final EndlessLoadingRecyclerView recyclerView;

    private EndlessRecyclerBinding(
        EndlessLoadingRecyclerView endlessLoadingRecyclerView,
        EndlessLoadingRecyclerView endlessLoadingRecyclerView2) {

        this.root = endlessLoadingRecyclerView;
        this.recyclerView = endlessLoadingRecyclerView2;
    }

    public static EndlessRecyclerBinding bind(View view) {

        if (view != null) {
            EndlessLoadingRecyclerView endlessLoadingRecyclerView =
                (EndlessLoadingRecyclerView) view;

            // Both fields point at the same view, since there is no separate child to look up.
            return new EndlessRecyclerBinding(
                endlessLoadingRecyclerView, endlessLoadingRecyclerView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public static EndlessRecyclerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static EndlessRecyclerBinding inflate(
        LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflated view itself is returned; the parent only
        // supplies layout params.
        View inflate =
            layoutInflater.inflate(LayoutIds.endlessRecyclerLayout, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(inflate);
        }

        return bind(inflate);
    }


    public EndlessLoadingRecyclerView getRoot() {
        return this.root;
    }
}
