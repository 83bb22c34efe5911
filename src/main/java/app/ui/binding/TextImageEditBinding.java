/*
 * Binds a label, an icon, an EditText and a LinearLayout container from the text_image_edit
 * layout. bind resolves edit_label, edit_icon, input and container in that order and throws naming
 * the first one absent. inflate adds the layout's children into a non-null parent and binds the
 * parent, so getRoot is that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

import java.util.Objects;

public final class TextImageEditBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Filled from edit_icon; cancelAction below comes from edit_label.
     */
    public final ImageView clear;

    public final TextView cancelAction;

    public final EditText editText;

    public final LinearLayout container;

    private final View rootView;

    /**
     * Parameter order differs from field order: the TextView goes to cancelAction and the
     * ImageView goes to clear.
     */
    private TextImageEditBinding(View rootView, TextView label, ImageView icon, EditText input,
            LinearLayout container) {
        this.rootView = rootView;
        this.cancelAction = label;
        this.clear = icon;
        this.editText = input;
        this.container = container;
    }

    /**
     * If container is missing after the other three are found, the exception reports container.
     * Nothing is built unless all four views exist.
     */
    public static TextImageEditBinding bind(View rootView) {
        int id;
        id = IdRes.edit_label;
        TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = IdRes.edit_icon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = IdRes.input;
                EditText input = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (input != null) {
                    id = IdRes.container;
                    LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        return new TextImageEditBinding(rootView, label, icon, input, container);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static TextImageEditBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // parent must be non-null because the views are inflated into it and bind treats it as the
        // root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.text_image_edit, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
