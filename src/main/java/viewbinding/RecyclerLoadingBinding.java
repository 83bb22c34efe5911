/*
 * Wraps a FrameLayout holding an EndlessLoadingRecyclerView and a ProgressBar, both required.
 * inflate builds the tree from LayoutRes.recyclerLoadingLayout and calls bind. bind checks the
 * recycler first and then the progress bar, throwing on the first one absent. getRoot returns the
 * frame.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovex.core.view.recyclerview.EndlessLoadingRecyclerView;

import app.activities.Ids;
import app.activities.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerLoadingBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final EndlessLoadingRecyclerView recyclerView;

    private RecyclerLoadingBinding(@NonNull FrameLayout rootView, @NonNull EndlessLoadingRecyclerView recyclerView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerLoadingBinding bind(@NonNull View view) {

        // The lookup order is the reverse of LoadingRecyclerBinding: recycler first, so with both
        // missing the message names Ids.endlessRecyclerId.
        int id = Ids.endlessRecyclerId;
        missingId: {
            EndlessLoadingRecyclerView recyclerView = (EndlessLoadingRecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The progress bar here comes from Ids.loadingProgressId, a different id from the
            // progressId used by other bindings.
            id = Ids.loadingProgressId;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root cast to FrameLayout runs only after both children resolved.
            return new RecyclerLoadingBinding((FrameLayout) view, recyclerView, progressBar);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecyclerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached against parent, then added by hand when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(LayoutRes.recyclerLoadingLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
