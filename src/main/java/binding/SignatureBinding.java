/*
 * Inflates the signature layout and wraps its FrameLayout root; bind is the single path that every
 * factory method ends in.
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

import questionnaire.R;

/**
 * Binding for the signature screen: a FrameLayout root holding the signing fragment; no child
 * views are looked up.
 */
public final class SignatureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private SignatureBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static SignatureBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView. A root that is not a FrameLayout fails
        // at the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new SignatureBinding((FrameLayout) rootView);
    }

    @NonNull
    public static SignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflates with attach false so that the result is the layout's own root, not parent, then
        // adds it by hand. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.signature, parent, false);
        if (attachToParent) {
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
