/*
 * Binds the button_text_edit layout to a MaterialButton, a TextView and an AppCompatEditText found
 * by id. bind checks the three ids in order and throws naming the first absent one. inflate
 * attaches the layout's views directly to a non-null parent and binds that parent, which getRoot
 * then returns. getEditText gives access to the same edit field as the public textEt field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

/**
 * Binding for LayoutIds.button_text_edit.
 */
public final class ButtonTextEditBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialButton actionButton;

    public final TextView characterTv;

    public final AppCompatEditText textEt;

    private final View rootView;

    private ButtonTextEditBinding(View rootView, MaterialButton actionButton,
            TextView label, AppCompatEditText input) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.characterTv = label;
        this.textEt = input;
    }

    /**
     * Lookup order is action_button, button_label, button_input. Because id is reassigned before
     * each lookup, the NullPointerException reports the id that came back null; for example, it
     * names button_label when only the button is present.
     */
    public static ButtonTextEditBinding bind(View rootView) {
        int id;
        id = IdRes.action_button;
        MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = IdRes.button_label;
            TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = IdRes.button_input;
                AppCompatEditText input = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (input != null) {
                    return new ButtonTextEditBinding(rootView, actionButton, label, input);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ButtonTextEditBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // parent must not be null, because the two-argument inflate adds the inflated children to
        // it and bind then treats parent itself as the root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.button_text_edit, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The editText of the screens that use this binding. */
    public AppCompatEditText getEditText() {
        // Returns the same instance as the public textEt field, so callers may use either one.
        return textEt;
    }
}
