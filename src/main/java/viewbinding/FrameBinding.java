/*
 * Wraps a bare FrameLayout with no child lookups: bind only checks the view for null and casts it,
 * and inflate builds the tree from LayoutRes.frameLayout before calling bind.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activities.LayoutRes;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {

    private final FrameLayout rootView;

    /**
     * Both arguments are the same view; the first is stored as the root.
     */
    private FrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
        this.rootView = rootView;
    }

    @NonNull
    public static FrameBinding bind(@NonNull View view) {
        // The check is needed because casting null succeeds in Java, which would otherwise leave
        // the binding with a null root.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout frameLayout = (FrameLayout) view;


        return new FrameBinding((FrameLayout) view, frameLayout);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflation, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(LayoutRes.frameLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
