/*
 * Checks a scrolling screen for two buttons, two labels, a progress bar and two linear layouts,
 * and exposes the buttons, labels, progress bar and a layout as public fields. bind tries each ID
 * in a fixed order and stops at the first one it cannot find. The constructor is private, so bind
 * is the only way to get an instance, and an instance only exists when every required view was
 * found.
 */
package app.screens.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdRes;

public final class ButtonsProgressBinding implements ViewBinding {
    /**
     * The root is the ScrollView itself, and getRoot returns it with that narrower type rather
     * than plain View.
     */
    private final ScrollView root;
    public final MaterialButton firstButton;
    public final LinearLayout firstLayout;
    public final TextView firstLabel;
    public final ProgressBar progressBar;
    public final MaterialButton secondButton;
    public final TextView secondLabel;

    /**
     * Only bind calls this, and the argument order differs from the order the fields are declared
     * in, so a new view must be added consistently in both the call in bind and this list.
     */
    private ButtonsProgressBinding(ScrollView rootView, MaterialButton firstButton, MaterialButton secondButton, LinearLayout topLayout, LinearLayout firstLayout, TextView firstLabel, TextView secondLabel, ProgressBar progressBar) {
        this.root = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.progressBar = progressBar;
    }

    public static ButtonsProgressBinding bind(View rootView) {
        // id is reassigned before each lookup, so if the chain falls through it holds the ID of
        // the first view not found. For example, if firstButton is present and secondButton is
        // absent, the exception names IdRes.secondButton and no later IDs are checked.
        int id = IdRes.firstButton;
        // findChildViewById searches the root's children and returns null when no view has the ID,
        // which is what each nested check tests. A view with the right ID but the wrong class
        // throws ClassCastException at the cast instead.
        MaterialButton firstButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = IdRes.secondButton;
            MaterialButton secondButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = IdRes.topLayout;
                LinearLayout topLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                if (topLayout != null) {
                    id = IdRes.contentContainer;
                    // firstLayout is looked up by IdRes.contentContainer, not by an ID named after
                    // the field.
                    LinearLayout firstLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (firstLayout != null) {
                        id = IdRes.firstLabel;
                        TextView firstLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (firstLabel != null) {
                            id = IdRes.secondLabel;
                            TextView secondLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (secondLabel != null) {
                                id = IdRes.progressBar;
                                ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    // The root cast assumes the layout's top view is a ScrollView,
                                    // so a different root throws ClassCastException here even
                                    // after all children were found.
                                    return new ButtonsProgressBinding((ScrollView)rootView, firstButton, secondButton, topLayout, firstLayout, firstLabel, secondLabel, progressBar);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, and getResourceName turns the numeric ID into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public ScrollView getRoot() {
        return this.root;
    }
}
