/*
 * Binds a LinearLayout with two required TextViews and can inflate that layout itself. inflate
 * passes the new view to bind, which checks ViewIds.primaryText and then ViewIds.secondaryText,
 * throwing a NullPointerException that names the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import binding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class TwoTextBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * valueText is filled from ViewIds.primaryText and titleText from ViewIds.secondaryText.
     */
    public final TextView valueText;
    public final TextView titleText;

    private TwoTextBinding(LinearLayout rootView, TextView primaryText, TextView secondaryText) {
        this.rootView = rootView;
        this.valueText = primaryText;
        this.titleText = secondaryText;
    }

    public static TwoTextBinding bind(View view) {
        int id = ViewIds.primaryText;
        TextView primaryText = (TextView) ViewBindings.findChildViewById(view, id);
        if (primaryText != null) {
            id = ViewIds.secondaryText;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondaryText != null) {
                return new TwoTextBinding((LinearLayout) view, primaryText, secondaryText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TwoTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the new layout's root for bind; a true
        // attachToParent then needs a non-null viewGroup for addView.
        View view = layoutInflater.inflate(LayoutIds.resLayoutTwoText, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
