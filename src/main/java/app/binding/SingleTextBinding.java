/*
 * Looks up one TextView by ViewIds.labelText, throws a NullPointerException naming that id when
 * the lookup returns null, and otherwise casts the root to LinearLayout and stores both views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import binding.ViewBindings;
import app.res.ViewIds;

/**
 * Binds a LinearLayout root with one required label.
 */
public final class SingleTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Filled from ViewIds.labelText; the field name does not match the id, which
     * RecyclerListBinding also looks up.
     */
    public final TextView dateText;

    private SingleTextBinding(LinearLayout rootView, TextView labelText) {
        this.rootView = rootView;
        this.dateText = labelText;
    }

    public static SingleTextBinding bind(View view) {
        int id = ViewIds.labelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelText != null) {
            return new SingleTextBinding((LinearLayout) view, labelText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
