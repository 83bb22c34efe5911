/*
 * Binds a FrameLayout-rooted layout that holds a ProgressBar and a RecyclerView. inflate builds
 * LayoutIds.progressList and passes it to bind. bind finds ViewIds.progressBar and then
 * ViewIds.progressRecyclerView, and throws with the resource name of the first one missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.help.viewmodel.LayoutIds;
import app.help.viewmodel.ViewIds;

public final class ProgressListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private ProgressListBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
                                @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root. A true attachToParent
        // needs a non-null parent, or addView throws.
        View view = inflater.inflate(LayoutIds.progressList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ProgressListBinding.bind(view);
    }

    @NonNull
    public static ProgressListBinding bind(@NonNull View rootView) {
        // id follows the current lookup. If the progress bar is missing, the message names
        // ViewIds.progressBar and the RecyclerView is never looked up.
        int id = ViewIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = ViewIds.progressRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The root is cast to FrameLayout; any other root type fails with a
                // ClassCastException.
                return new ProgressListBinding((FrameLayout) rootView, progressBar, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
