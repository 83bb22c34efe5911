/*
 * Checks a ScrollView screen for two LinearLayouts and a label, and exposes the two layouts. bind
 * requires all three children in a fixed order and throws with the name of the first one missing.
 */
package app.screens.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdRes;

public final class ScrollLinearBinding implements ViewBinding {
    private final ScrollView root;
    /**
     * firstLayout is found by IdRes.container and secondLayout by IdRes.footerLayout, and
     * IdRes.container is cast to ScrollView in LoaderScrollBinding, so this binding fits only its
     * own layout.
     */
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    private ScrollLinearBinding(ScrollView rootView, LinearLayout firstLayout, TextView label, LinearLayout secondLayout) {
        this.root = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    public static ScrollLinearBinding bind(View rootView) {
        // If the layout is found but IdRes.label is missing, id holds IdRes.label when the chain
        // ends, and the message names it.
        int id = IdRes.container;
        LinearLayout firstLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (firstLayout != null) {
            id = IdRes.label;
            TextView label = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = IdRes.footerLayout;
                LinearLayout secondLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                if (secondLayout != null) {
                    // The cast requires the layout's top view to be a ScrollView.
                    return new ScrollLinearBinding((ScrollView)rootView, firstLayout, label, secondLayout);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public ScrollView getRoot() {
        return this.root;
    }
}
