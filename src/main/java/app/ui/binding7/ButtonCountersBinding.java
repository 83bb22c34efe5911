/*
 * Wraps a LinearLayout and exposes three of its children as public fields: the button, the count
 * and the subtitle. bind looks up four children by id in a fixed order: button, icon, count, then
 * subtitle. It stops at the first one that is absent and throws a NullPointerException naming that
 * id's resource name. The icon must be present for bind to succeed, even though the binding does
 * not keep it.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import counter.CounterIds;

public final class ButtonCountersBinding implements ViewBinding {
    private final LinearLayout root;

    public final ImageButton button;
    public final TextView count;
    public final TextView subtitle;


    /**
     * The icon argument is accepted but dropped, so only the root, button, count and subtitle are
     * reachable from outside.
     */
    private ButtonCountersBinding(LinearLayout root, ImageButton button, ImageView icon, TextView count, TextView textView8) {
        this.root = root;
        this.button = button;
        this.count = count;
        // subtitle is filled from the textView8 parameter, which bind supplies with the view found
        // under CounterIds.subtitle.
        this.subtitle = textView8;
    }

    public static ButtonCountersBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one
        int id = CounterIds.button;

        ImageButton buttonView = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonView != null) {
            id = CounterIds.icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = CounterIds.count;
                TextView countView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (countView != null) {
                    id = CounterIds.subtitle;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleView != null) {
                        // The root itself must be a LinearLayout; a root of another type throws
                        // ClassCastException here, but only after all four children have been
                        // found.
                        return new ButtonCountersBinding((LinearLayout) rootView, buttonView, iconView, countView, subtitleView);
                    }
                }
            }
        }

        // id still holds the last id tried, which is the first one not found; getResourceName
        // turns that int into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
