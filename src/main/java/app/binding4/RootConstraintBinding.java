/*
 * Wraps a layout whose root is a ConstraintLayout and which has no bound children. The inflate
 * overloads create the view from IdleState.rootLayout, optionally attach it, and pass it to bind,
 * which only checks and casts the root.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.checklist.state.IdleState;

import java.util.Objects;

public final class RootConstraintBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private RootConstraintBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static RootConstraintBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView"; a root of another type fails at the
        // cast with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new RootConstraintBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static RootConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RootConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params generated by
        // that parent, and the next line attaches it when requested, which requires a non-null
        // parent.
        View root = inflater.inflate(IdleState.rootLayout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
