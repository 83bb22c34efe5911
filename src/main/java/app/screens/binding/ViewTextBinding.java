/*
 * Binds a layout that is merged into an existing parent and holds a title, a subtitle and a
 * thumbnail. inflateInto inflates straight into the parent and binds the parent, so the root held
 * here is that parent. bind requires all three children and throws with the name of the first one
 * that is missing.
 */
package app.screens.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import app.resources2.HistoryLayoutIds;
import app.resources2.IdRes;

public final class ViewTextBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever view was passed to bind, and bind does no
     * cast on it.
     */
    private final View root;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;

    private ViewTextBinding(View rootView, TextView titleView, TextView subtitleView, ImageView imageView) {
        this.root = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
    }

    public static ViewTextBinding bind(View rootView) {
        // If the title is found but IdRes.subtitle is not, id holds IdRes.subtitle when the chain
        // ends, and the message names it.
        int id = IdRes.itemTitle;
        TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = IdRes.subtitle;
            TextView subtitleView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = IdRes.thumbnail;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    return new ViewTextBinding(rootView, titleView, subtitleView, imageView);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The layout is merged into the parent, so the parent itself is bound.
    public static ViewTextBinding inflateInto(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is refused before inflating, because parent is both where the views go and
        // the view bind searches.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(HistoryLayoutIds.viewText, parent);
        // bind searches everything under parent, so views already there with the same IDs may be
        // matched instead of the new ones.
        return bind(parent);
    }

    public View getRoot() {
        return this.root;
    }

    /** The selectedIv of the screens that use this binding. */
    public ImageView getSelectedIv() {
        return imageView;
    }

    /** The title under the name the question rows read. */
    public TextView getTextView() {
        // Returns the view found by IdRes.itemTitle, which is the same object as the titleView
        // field.
        return titleView;
    }
}
