/*
 * Binds two ImageViews and a TextView from the image_two_text layout. inflate adds the layout's
 * views straight into a required non-null parent and binds that parent, so getRoot returns the
 * parent rather than a view from the layout itself. bind on its own works on any root that
 * contains the three ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

import java.util.Objects;

/**
 * Binding for LayoutIds.image_two_text.
 */
public final class ImageTwoTextBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView label;

    private final View rootView;

    private ImageTwoTextBinding(View rootView, ImageView leftIcon,
            ImageView rightIcon, TextView label) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
    }

    /**
     * Resolves start_icon into leftIcon, end_icon into rightIcon and icon_label into label. The
     * first id that yields null is reported in the thrown exception's message.
     */
    public static ImageTwoTextBinding bind(View rootView) {
        int id;
        id = IdRes.start_icon;
        ImageView leftIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (leftIcon != null) {
            id = IdRes.end_icon;
            ImageView rightIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rightIcon != null) {
                id = IdRes.icon_label;
                TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    return new ImageTwoTextBinding(rootView, leftIcon, rightIcon, label);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ImageTwoTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A null parent is rejected before inflating, because the views are attached to it and it
        // becomes the root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.image_two_text, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
