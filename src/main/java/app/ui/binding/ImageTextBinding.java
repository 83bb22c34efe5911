/*
 * Binds the image_text layout, a LinearLayout root that holds an ImageView icon and a TextView
 * label. inflate inflates the layout as a separate subtree, adds it to parent only when asked, and
 * binds that subtree, so getRoot is the LinearLayout itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

public final class ImageTextBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView icon;

    public final TextView label;

    private final View rootView;

    private ImageTextBinding(LinearLayout rootView, ImageView icon,
            TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    /**
     * Looks up icon, then label. The exception names whichever id was being looked up when a null
     * came back, and the root is cast to LinearLayout only once both views exist.
     */
    public static ImageTextBinding bind(View rootView) {
        int id;
        id = IdRes.icon;
        ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = IdRes.label;
            TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                return new ImageTextBinding((LinearLayout) rootView, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ImageTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int layout = LayoutIds.image_text;

        // Inflated without attaching so that attachToParent alone decides whether the view is
        // added. parent may be null when that flag is false.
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
