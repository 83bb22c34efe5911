/*
 * Checks an item with a ConstraintLayout as its root for an image, a badge image and two text
 * views, and exposes the image and both texts. A missing child makes bind throw with that child's
 * resource name. A root of another class fails at the ConstraintLayout cast.
 */
package app.screens.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdRes;

public final class ImageTextBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;

    private ImageTextBinding(ConstraintLayout rootView, ImageView imageView, AppCompatImageView badgeView, TextView titleView, TextView subtitleView) {
        this.root = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ImageTextBinding bind(View rootView) {
        // The lookup order is image, badge, heading, then title, and id follows it. For example,
        // when only the two images are present the exception names IdRes.heading.
        int id = IdRes.image;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = IdRes.badge;
            // The badge must be present for bind to succeed, and it must be an AppCompatImageView.
            AppCompatImageView badgeView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
            if (badgeView != null) {
                id = IdRes.heading;
                // titleView is found by IdRes.heading and subtitleView by IdRes.title.
                TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = IdRes.title;
                    TextView subtitleView = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (subtitleView != null) {
                        // The cast requires the layout's top view to be a ConstraintLayout.
                        return new ImageTextBinding((ConstraintLayout)rootView, imageView, badgeView, titleView, subtitleView);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /** The subtitle under the name the appointment rows read. */
    public TextView getTitleTv() {
        // Returns the view found by IdRes.title, which is the same object as the subtitleView
        // field.
        return subtitleView;
    }
}
