/*
 * Binds a layout whose root is a NestedScrollView with one required LinearLayout child. bind looks
 * up ViewIds.contentLayout, throws a NullPointerException naming that id if it is missing, and
 * otherwise casts the root and stores both views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import binding.ViewBindings;
import app.res.ViewIds;

public final class SimpleLayoutBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final LinearLayout contentLayout;

    private SimpleLayoutBinding(NestedScrollView rootView, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    public static SimpleLayoutBinding bind(View view) {
        int id = ViewIds.contentLayout;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            // The cast comes only after the child is found, so a missing child is reported before
            // a wrong root type.
            return new SimpleLayoutBinding((NestedScrollView) view, contentLayout);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
