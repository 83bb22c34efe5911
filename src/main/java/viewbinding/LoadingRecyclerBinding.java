/*
 * Wraps a FrameLayout that holds a ProgressBar and a RecyclerView, both required. inflate builds
 * the tree from LayoutRes.loadingRecyclerLayout and passes it to bind. bind checks the progress
 * bar first and the recycler second, throwing on the first one absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.activities.Ids;
import app.activities.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingRecyclerBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView recyclerView;

    private LoadingRecyclerBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingRecyclerBinding bind(@NonNull View view) {

        // Order matters for the message: with both children absent, the exception names
        // Ids.progressId because the block is left at the first lookup.
        int id = Ids.progressId;
        missingId: {
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = Ids.recyclerId;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast to FrameLayout happens only after both children resolved.
            return new LoadingRecyclerBinding((FrameLayout) view, progressBar, recyclerView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LoadingRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so no container layout params are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params while attaching stays manual;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(LayoutRes.loadingRecyclerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
