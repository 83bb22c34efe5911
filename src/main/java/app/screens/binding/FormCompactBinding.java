/*
 * Checks a shorter scrolling form for an input field, two buttons, two linear layouts and a title.
 * It exposes the input field, both buttons and the buttons layout. The lookups use the same first
 * five IDs as the larger form binding, then IdRes.title, and the first one missing stops the
 * chain.
 */
package app.screens.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.EditTextWithButton;
import com.google.android.material.button.MaterialButton;

import app.resources2.IdRes;

public final class FormCompactBinding implements ViewBinding {
    private final ScrollView root;
    /**
     * Found by IdRes.buttonsLayout.
     */
    public final LinearLayout layout;
    public final MaterialButton primaryButton;
    public final EditTextWithButton inputField;
    public final MaterialButton secondaryButton;

    private FormCompactBinding(ScrollView rootView, EditTextWithButton inputField, LinearLayout formLayout, MaterialButton primaryButton, MaterialButton secondaryButton, LinearLayout layout, TextView title) {
        this.root = rootView;
        this.inputField = inputField;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.layout = layout;
    }

    public static FormCompactBinding bind(View rootView) {
        // id is updated before each lookup, so a failure names the ID being searched for. For
        // example, if the buttons and layouts are found but IdRes.title is not, the exception
        // reports IdRes.title.
        int id = IdRes.inputField;
        EditTextWithButton inputField = (EditTextWithButton)ViewBindings.findChildViewById(rootView, id);
        if (inputField != null) {
            id = IdRes.formLayout;
            LinearLayout formLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (formLayout != null) {
                id = IdRes.primaryButton;
                MaterialButton primaryButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = IdRes.secondaryButton;
                    MaterialButton secondaryButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        id = IdRes.buttonsLayout;
                        LinearLayout layout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                        if (layout != null) {
                            id = IdRes.title;
                            TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
                            // IdRes.title must be present in the layout for bind to return, the
                            // same as every other lookup in this chain.
                            if (title != null) {
                                // The root cast requires the layout's top view to be a ScrollView,
                                // and a different root class throws ClassCastException here.
                                return new FormCompactBinding((ScrollView)rootView, inputField, formLayout, primaryButton, secondaryButton, layout, title);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the six lookups returned null, and the message carries that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public ScrollView getRoot() {
        return this.root;
    }
}
