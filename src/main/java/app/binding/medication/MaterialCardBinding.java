/*
 * Turns a card view into a binding that exposes its inner LinearLayout. bind is the only entry
 * point, so the view must already be inflated.
 */
package app.binding.medication;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di.ResourceIds;

/**
 * Holds the views of a card layout whose root must be a MaterialCardView, and its inner
 * LinearLayout.
 */
public final class MaterialCardBinding implements ViewBinding {
    private final MaterialCardView root;

    public final LinearLayout layout;

    private MaterialCardBinding(MaterialCardView root, LinearLayout layout) {
        this.root = root;
        this.layout = layout;
    }

    /**
     * Only one child is required, so the missing-id path is a single check rather than a chain. A
     * root that is not a MaterialCardView throws ClassCastException on the cast after the lookup.
     */
    public static MaterialCardBinding bind(View view) {
        int id = ResourceIds.cardLayout;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new MaterialCardBinding((MaterialCardView) view, layout);
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
