/*
 * Binds a LinearLayout-rooted layout with one required TextView; bind throws naming the textView
 * id when it is absent, and otherwise casts the root.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewBindings;
import food.list.SelectionModes;

public final class TextBinding implements ViewBinding {

    private final LinearLayout linearLayout;

    public final TextView textView;

    /**
     * The root layout is required for the cast and returned by getRoot.
     */
    private TextBinding(LinearLayout linearLayout, TextView textView) {
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    public static TextBinding bind(View view) {
        int id = SelectionModes.textView;
        // Any TextView subclass under this id passes the cast.
        TextView textView =
            (TextView) ViewBindings.findChildViewById(view, id);

        if (textView != null) {
            // The root is cast only after the TextView is found, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-id error.
            return new TextBinding((LinearLayout) view, textView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return linearLayout;
    }
}
