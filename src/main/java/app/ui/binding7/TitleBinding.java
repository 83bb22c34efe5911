/*
 * Binds a LinearLayout and exposes its one required child, the view found under CounterIds.title,
 * as label. bind throws a NullPointerException naming that id if the child is absent.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import counter.CounterIds;

public final class TitleBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView label;


    private TitleBinding(LinearLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    /**
     * Only one child is required; the root must be a LinearLayout.
     */
    public static TitleBinding bind(View rootView) {
        // There is only one lookup, so id never changes and any error always names
        // CounterIds.title.
        final int id = CounterIds.title;

        TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelView != null) {
            // The cast runs only after the label is found, so a missing label is reported before a
            // wrong root type would be.
            return new TitleBinding((LinearLayout) rootView, labelView);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
