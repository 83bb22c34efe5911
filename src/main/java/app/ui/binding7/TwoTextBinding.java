/*
 * Binds a LinearLayout and exposes two text views, first and second. bind finds first under
 * CounterIds.first and then second under CounterIds.count. At the first missing one it throws a
 * NullPointerException with that id's resource name.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import counter.CounterIds;

public final class TwoTextBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView first;
    public final TextView second;


    private TwoTextBinding(LinearLayout root, TextView first, TextView second) {
        this.root = root;
        this.first = first;
        this.second = second;
    }

    public static TwoTextBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one
        int id = CounterIds.first;

        TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstTextView != null) {
            // The second view is taken from CounterIds.count, so a missing second view is reported
            // by that resource name.
            id = CounterIds.count;
            TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView != null) {
                // The root is cast to LinearLayout only after both children are found.
                return new TwoTextBinding((LinearLayout) rootView, firstTextView, secondTextView);
            }
        }

        // id is whichever lookup failed first; if first is missing, count is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
