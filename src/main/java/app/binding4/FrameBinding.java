/*
 * Wraps a view that must itself be a FrameLayout, exposing it through getRoot and through the
 * public frame field, which refer to the same object.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    private FrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is "rootView". A
        // non-FrameLayout root then fails at the cast with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout frame = (FrameLayout) rootView;
        return new FrameBinding((FrameLayout) rootView, frame);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
