/*
 * Binds the image_text_constraint layout: a ConstraintLayout root with a left icon, a right icon
 * and a label. bind resolves left_icon, right_icon and label in order and throws with the name of
 * the first missing id. inflate builds the layout detached, optionally adds it to parent, and
 * binds the inflated root, which getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

public final class ImageTextConstraintBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView leftIcon;

    /**
     * Filled from the view with id right_icon.
     */
    public final ImageView arrowIcon;

    public final TextView label;

    private final View rootView;

    private ImageTextConstraintBinding(ConstraintLayout rootView, ImageView leftIcon,
            ImageView rightIcon, TextView label) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.arrowIcon = rightIcon;
        this.label = label;
    }

    /**
     * If left_icon is found but right_icon is not, id still holds right_icon, so that is the
     * resource name in the exception. The ConstraintLayout cast runs only after all three lookups
     * succeed.
     */
    public static ImageTextConstraintBinding bind(View rootView) {
        int id;
        id = IdRes.left_icon;
        ImageView leftIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (leftIcon != null) {
            id = IdRes.right_icon;
            ImageView rightIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rightIcon != null) {
                id = IdRes.label;
                TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    return new ImageTextConstraintBinding((ConstraintLayout) rootView, leftIcon,
                            rightIcon, label);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ImageTextConstraintBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int layout = LayoutIds.image_text_constraint;

        // Inflating detached gives the root layout params from parent without adding it. When
        // attachToParent is true, a non-null parent is then required for addView.
        View root = inflater.inflate(layout, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
