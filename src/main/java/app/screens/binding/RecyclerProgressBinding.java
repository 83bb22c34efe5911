/*
 * Binds a list screen with a FrameLayout root that holds an endless-loading recycler and a
 * progress bar. inflate builds the view from HistoryLayoutIds.recyclerProgress, attaches it to the
 * parent if asked, and passes it to bind. bind requires both children and throws with the name of
 * the first one missing.
 */
package app.screens.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.recyclerview.EndlessLoadingRecyclerView;

import app.resources2.HistoryLayoutIds;
import app.resources2.IdRes;

public final class RecyclerProgressBinding implements ViewBinding {
    private final FrameLayout root;
    public final EndlessLoadingRecyclerView recyclerView;
    public final ProgressBar progressBar;

    private RecyclerProgressBinding(FrameLayout rootView, EndlessLoadingRecyclerView recyclerView, ProgressBar progressBar) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public static RecyclerProgressBinding bind(View rootView) {
        // The recycler is looked up first, so if both views are missing the exception names
        // IdRes.recyclerView.
        int id = IdRes.recyclerView;
        // The view must be an EndlessLoadingRecyclerView, not just any RecyclerView, or this cast
        // throws ClassCastException.
        EndlessLoadingRecyclerView recyclerView = (EndlessLoadingRecyclerView)ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = IdRes.progressBar;
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // The cast requires the layout's top view to be a FrameLayout.
                return new RecyclerProgressBinding((FrameLayout)rootView, recyclerView, progressBar);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static RecyclerProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to size layout params, and attachToParent true with a null
        // parent fails at addView.
        View view = inflater.inflate(HistoryLayoutIds.recyclerProgress, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        // If bind throws after addView, the view stays attached to parent without a binding.
        return bind(view);
    }

    public FrameLayout getRoot() {
        return this.root;
    }

    /** The appointmentsRv of the appointment history screens. */
    public EndlessLoadingRecyclerView getAppointmentsRv() {
        return recyclerView;
    }
}
