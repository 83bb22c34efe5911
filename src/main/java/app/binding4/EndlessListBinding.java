/*
 * Binds a FrameLayout-rooted layout that holds an EndlessLoadingRecyclerView and a ProgressBar.
 * bind finds the list first and then the progress bar. If either is missing, it throws a
 * NullPointerException naming the id that failed.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.calnovex.core.view.recyclerview.EndlessLoadingRecyclerView;

import app.checklist.state.ChecklistDefaults;

public final class EndlessListBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final EndlessLoadingRecyclerView list;

    @NonNull
    public final ProgressBar progressBar;

    private EndlessListBinding(@NonNull FrameLayout rootView, @NonNull EndlessLoadingRecyclerView list, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.list = list;
        this.progressBar = progressBar;
    }

    @NonNull
    public static EndlessListBinding bind(@NonNull View rootView) {
        int id;
        // The progress bar below uses the same ChecklistDefaults.progressBar id as
        // ButtonListBinding.
        id = ChecklistDefaults.endlessList;
        EndlessLoadingRecyclerView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = ChecklistDefaults.progressBar;
            ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // The root must be a FrameLayout, or the cast throws ClassCastException.
                return new EndlessListBinding((FrameLayout) rootView, list, progressBar);
            }
        }
        // id holds the last id tried, which is the missing one: endlessList if the list is absent,
        // otherwise progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
