/*
 * Checks a ConstraintLayout screen for two loader buttons, two scroll views, two text views and a
 * footer layout, and exposes the buttons, scroll views, info text and footer as fields. bind looks
 * up seven IDs in a fixed order. Each lookup runs only if the one before it succeeded, and a
 * missing view ends the chain with a NullPointerException that names it.
 */
package app.screens.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.LoaderButton;

import app.resources2.IdRes;

public final class LoaderScrollBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final LoaderButton loaderButton;
    /**
     * Field names do not match the IDs: firstScrollView is found by IdRes.contentContainer,
     * secondScrollView by IdRes.container, textView by IdRes.infoText and layout by
     * IdRes.footerLayout.
     */
    public final LinearLayout layout;
    /**
     * IdRes.contentContainer is cast to LinearLayout in ButtonsProgressBinding but to ScrollView
     * here, so each binding only works with its own layout, and any other layout fails at a cast.
     */
    public final ScrollView firstScrollView;
    public final LoaderButton secondLoaderButton;
    public final TextView textView;
    public final ScrollView secondScrollView;

    /**
     * Parameters follow the lookup order in bind, not the field order, so keep the call in bind
     * and this list in step.
     */
    private LoaderScrollBinding(ConstraintLayout rootView, LoaderButton loaderButton, ScrollView firstScrollView, ScrollView secondScrollView, TextView label, TextView textView, LoaderButton secondLoaderButton, LinearLayout layout) {
        this.root = rootView;
        this.loaderButton = loaderButton;
        this.firstScrollView = firstScrollView;
        this.secondScrollView = secondScrollView;
        this.textView = textView;
        this.secondLoaderButton = secondLoaderButton;
        this.layout = layout;
    }

    public static LoaderScrollBinding bind(View rootView) {
        // id follows each lookup, so on failure it names the first absent view. For example, if
        // every view through IdRes.infoText is found but IdRes.secondLoaderButton is not, the
        // message names IdRes.secondLoaderButton.
        int id = IdRes.loaderButton;
        LoaderButton loaderButton = (LoaderButton)ViewBindings.findChildViewById(rootView, id);
        if (loaderButton != null) {
            id = IdRes.contentContainer;
            ScrollView firstScrollView = (ScrollView)ViewBindings.findChildViewById(rootView, id);
            if (firstScrollView != null) {
                id = IdRes.container;
                ScrollView secondScrollView = (ScrollView)ViewBindings.findChildViewById(rootView, id);
                if (secondScrollView != null) {
                    id = IdRes.label;
                    TextView label = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (label != null) {
                        id = IdRes.infoText;
                        TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = IdRes.secondLoaderButton;
                            // The second loader button must also be a LoaderButton, not just any
                            // button.
                            LoaderButton secondLoaderButton = (LoaderButton)ViewBindings.findChildViewById(rootView, id);
                            if (secondLoaderButton != null) {
                                id = IdRes.footerLayout;
                                LinearLayout layout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                if (layout != null) {
                                    // The cast requires the layout's top view to be a
                                    // ConstraintLayout.
                                    return new LoaderScrollBinding((ConstraintLayout)rootView, loaderButton, firstScrollView, secondScrollView, label, textView, secondLoaderButton, layout);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the failing id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
