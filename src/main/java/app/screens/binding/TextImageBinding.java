/*
 * Checks a LinearLayout item for a title text, a subtitle text and an icon, and exposes all three
 * as fields. bind throws with the resource name of the first one missing, and a root that is not a
 * LinearLayout fails at the final cast.
 */
package app.screens.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdRes;

public final class TextImageBinding implements ViewBinding {
    private final LinearLayout root;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;

    private TextImageBinding(LinearLayout rootView, TextView titleView, TextView subtitleView, ImageView imageView) {
        this.root = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
    }

    public static TextImageBinding bind(View rootView) {
        // The lookup order is title text, subtitle text, then icon, and id follows it. For
        // example, if both texts are found but IdRes.icon is not, the message names IdRes.icon.
        int id = IdRes.titleText;
        TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = IdRes.subtitleText;
            TextView subtitleView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = IdRes.icon;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    // The cast requires the layout's top view to be a LinearLayout.
                    return new TextImageBinding((LinearLayout)rootView, titleView, subtitleView, imageView);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    /** The dotImageView of the appointment history screens. */
    public ImageView getDotImageView() {
        return imageView;
    }
}
