/*
 * Binds a FrameLayout-rooted layout that must contain a progress_bar child. bind throws a
 * NullPointerException naming progress_bar when it is absent. Otherwise it casts the root and
 * builds a binding that keeps only the root.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import permissions.R;

public final class ProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The progress bar is accepted, but no field keeps it; its lookup in bind serves only as a
     * presence check.
     */
    private ProgressBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBackground) {
        this.rootView = rootView;
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBackground = ViewBindings.findChildViewById(rootView, id);
            if (progressBackground == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ProgressBinding((FrameLayout) rootView, progressBackground);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
