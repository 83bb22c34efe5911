/*
 * Wraps a layout whose root is itself an EndlessLoadingRecyclerView. bind searches for no
 * children, and both the root and surveyHistoryErv refer to that one view object.
 */
package listingbinding;

import android.view.View;

import com.calnovex.core.view.recyclerview.EndlessLoadingRecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class EndlessListBinding implements ViewBinding {
    private final EndlessLoadingRecyclerView endlessLoadingRecyclerView;

    public final EndlessLoadingRecyclerView surveyHistoryErv;

    private EndlessListBinding(EndlessLoadingRecyclerView endlessLoadingRecyclerView,
                               EndlessLoadingRecyclerView recyclerView) {
        this.endlessLoadingRecyclerView = endlessLoadingRecyclerView;
        this.surveyHistoryErv = recyclerView;
    }


    public static EndlessListBinding bind(View rootView) {
        // A null rootView fails here with the message "rootView". A non-null root of another type
        // throws ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");
        EndlessLoadingRecyclerView view = (EndlessLoadingRecyclerView) rootView;
        // The same instance is passed twice, so getRoot and surveyHistoryErv return the identical
        // view.
        return new EndlessListBinding(view, view);
    }

    @Override
    public EndlessLoadingRecyclerView getRoot() {
        return endlessLoadingRecyclerView;
    }
}
