/*
 * Inflates or wraps a layout whose root is used as a FrameLayout. inflate delegates to
 * inflateAndAttach with no parent. inflateAndAttach inflates without letting the inflater attach,
 * adds the root to the parent itself when asked, then hands the root to bind, which checks it for
 * null and casts it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import permissions.R;

/**
 * Binding for activity_video_call_permission. Its root must be a FrameLayout, and no child views are looked up.
 */
public final class FrameLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FrameLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        // Fails at once with a NullPointerException whose message is rootView, rather than casting
        // and storing a null root.
        Objects.requireNonNull(rootView, "rootView");
        return new FrameLayoutBinding((FrameLayout) rootView);
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static FrameLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so inflate returns the layout's own
        // root rather than the parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_video_call_permission, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
