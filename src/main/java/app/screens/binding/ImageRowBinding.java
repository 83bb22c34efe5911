/*
 * Binds a row layout that is merged into an existing parent. inflateInto inflates the resource
 * straight into the parent and then binds the parent, so the root held here is that parent, not a
 * newly created view. bind requires five children: a title, a subtitle, a thumbnail, a badge image
 * and a text view found by IdRes.title. It throws with the name of the first one that is missing.
 */
package app.screens.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import app.resources2.HistoryLayoutIds;
import app.resources2.IdRes;

public final class ImageRowBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever view was passed to bind, and bind does no
     * cast on it.
     */
    private final View root;
    public final AppCompatImageView badgeImageView;
    public final ImageView imageView;
    public final TextView durationView;
    public final TextView subtitleView;
    public final TextView titleView;

    private ImageRowBinding(View rootView, TextView titleView, TextView subtitleView, ImageView imageView, AppCompatImageView badgeImageView, TextView durationView) {
        this.root = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.badgeImageView = badgeImageView;
        this.durationView = durationView;
    }

    public static ImageRowBinding bind(View rootView) {
        // id follows the lookup order (row title, subtitle, thumbnail, badge, title), so if only
        // the badge is missing the exception names IdRes.badgeImage.
        int id = IdRes.rowTitle;
        TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = IdRes.subtitle;
            TextView subtitleView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = IdRes.thumbnail;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = IdRes.badgeImage;
                    // The badge must be an AppCompatImageView, while the thumbnail above only
                    // needs to be an ImageView.
                    AppCompatImageView badgeImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                    if (badgeImageView != null) {
                        // durationView is looked up by IdRes.title, not by an ID named after
                        // duration.
                        id = IdRes.title;
                        TextView durationView = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (durationView != null) {
                            return new ImageRowBinding(rootView, titleView, subtitleView, imageView, badgeImageView, durationView);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The layout is merged into the parent, so the parent itself is bound.
    public static ImageRowBinding inflateInto(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is refused with a named message before inflating, because parent is both
        // where the views are inflated into and the view that bind searches.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(HistoryLayoutIds.imageRow, parent);
        // bind searches everything under parent, not only the views just inflated, so views
        // already in parent with the same IDs may be matched instead.
        return bind(parent);
    }

    public View getRoot() {
        return this.root;
    }

    /** The selectedIv of the screens that use this binding. */
    public ImageView getSelectedIv() {
        return imageView;
    }
}
