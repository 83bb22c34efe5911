/*
 * Checks a screen whose root is a LinearLayout for a loader button and a label. bind casts the
 * root only after the button is found, and uses that one object both as the root and as the layout
 * argument.
 */
package app.screens.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.LoaderButton;

import app.resources2.IdRes;

public final class LoaderBinding implements ViewBinding {
    private final LinearLayout root;
    public final LoaderButton loaderButton;
    public final TextView textView;

    private LoaderBinding(LinearLayout rootView, LoaderButton loaderButton, LinearLayout layout, TextView textView) {
        this.root = rootView;
        this.loaderButton = loaderButton;
        this.textView = textView;
    }

    public static LoaderBinding bind(View rootView) {
        int id = IdRes.loaderButton;
        LoaderButton loaderButton = (LoaderButton)ViewBindings.findChildViewById(rootView, id);
        if (loaderButton != null) {
            // Because this cast comes after the button lookup, a root of the wrong class throws
            // ClassCastException before the label is checked.
            LinearLayout layout = (LinearLayout)rootView;
            id = IdRes.label;
            TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // layout is the root itself, so the same LinearLayout is passed twice.
                return new LoaderBinding(layout, loaderButton, layout, textView);
            }
        }

        // id is IdRes.loaderButton or IdRes.label here, whichever lookup returned null first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
