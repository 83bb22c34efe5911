/*
 * Holds typed references to three required children of the back_event_edit layout: a
 * MaterialTextView, an EditTextWithBackEvent and a MaterialButton. bind looks each one up under a
 * given root and fails on the first that is absent. inflate adds the layout's views straight into
 * a parent and binds that parent, so the parent becomes the root that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

import com.calnovex.core.view.EditTextWithBackEvent;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

/**
 * Binding for LayoutIds.back_event_edit.
 */
public final class BackEventEditBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Set from the view with id edit_title, not from a view whose id matches this field's name.
     */
    public final MaterialTextView characterCountTv;

    public final EditTextWithBackEvent editText;

    public final MaterialButton otherBtn;

    private final View rootView;

    private BackEventEditBinding(View rootView, MaterialTextView textView,
            EditTextWithBackEvent textView2, MaterialButton materialButton) {
        this.rootView = rootView;
        this.characterCountTv = textView;
        this.editText = textView2;
        this.otherBtn = materialButton;
    }

    /**
     * Looks up edit_title, input and submit_button in that order. id always holds the last id
     * tried, so when the chain stops early the exception names the first missing view; for
     * example, with no input view the message carries the resource name of IdRes.input.
     */
    public static BackEventEditBinding bind(View rootView) {
        int id;
        id = IdRes.edit_title;
        MaterialTextView title = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = IdRes.input;
            EditTextWithBackEvent input = (EditTextWithBackEvent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (input != null) {
                id = IdRes.submit_button;
                MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    return new BackEventEditBinding(rootView, title, input, actionButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static BackEventEditBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Rejects a null parent up front, since the layout's views are inflated into it and it
        // then serves as the binding's root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.back_event_edit, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
