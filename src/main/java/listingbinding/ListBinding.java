/*
 * Binds a ConstraintLayout that holds a nested button bar, a progress bar and a RecyclerView. bind
 * finds the bar view under ListingIds.buttonBar and wraps it with ButtonBarBinding.bind, so
 * emptyState gives access to that bar's retry button. It then looks up the progress and list ids
 * in turn. When a lookup in this class fails, it throws a NullPointerException naming the missing
 * id.
 */
package listingbinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import listing.ListingIds;

public final class ListBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ButtonBarBinding emptyState;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * self receives the same root from bind and is not stored; root is what getRoot returns.
     */
    private ListBinding(ConstraintLayout root, ButtonBarBinding buttonBar, ProgressBar progress,
                        RecyclerView list, ConstraintLayout self) {
        this.root = root;
        this.emptyState = buttonBar;
        this.progressBar = progress;
        this.recyclerView = list;
    }

    public static ListBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one
        int id = ListingIds.buttonBar;

        View buttonBarView = ViewBindings.findChildViewById(rootView, id);
        if (buttonBarView != null) {
            // The nested bind runs before progress and list are checked. If the bar lacks its
            // button, the exception from ButtonBarBinding names ListingIds.button, even when
            // progress or list are also missing.
            ButtonBarBinding buttonBarBinding = ButtonBarBinding.bind(buttonBarView);

            id = ListingIds.progress;
            ProgressBar progressView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressView != null) {
                id = ListingIds.list;
                RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (listView != null) {
                    return new ListBinding((ConstraintLayout) rootView,
                            buttonBarBinding,
                            progressView,
                            listView,
                            (ConstraintLayout) rootView);
                }
            }
        }

        // id is the first of buttonBar, progress or list that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
