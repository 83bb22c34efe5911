/*
 * Binds a LinearLayout row that holds a text, an image and a second text. inflate builds it from
 * HistoryLayoutIds.textImageRow, attaches it if asked, and passes it to bind. The extra getters
 * return the same image and title views under other names.
 */
package app.screens.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.HistoryLayoutIds;
import app.resources2.IdRes;

public final class TextImageRowBinding implements ViewBinding {
    private final LinearLayout root;
    public final ImageView imageView;
    public final TextView subtitleView;
    /**
     * titleView is found by IdRes.rowText and subtitleView by IdRes.title, and getFrequencyTv
     * returns the same object as titleView.
     */
    public final TextView titleView;

    private TextImageRowBinding(LinearLayout rootView, TextView titleView, ImageView imageView, TextView subtitleView) {
        this.root = rootView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }

    public static TextImageRowBinding bind(View rootView) {
        // The lookup order is row text, row image, then title, and id follows it. For example,
        // when only the title is missing the exception names IdRes.title.
        int id = IdRes.rowText;
        TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = IdRes.rowImage;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = IdRes.title;
                TextView subtitleView = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    // The cast requires the layout's top view to be a LinearLayout.
                    return new TextImageRowBinding((LinearLayout)rootView, titleView, imageView, subtitleView);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static TextImageRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here, and attachToParent true needs a non-null
        // parent for the addView below.
        View view = inflater.inflate(HistoryLayoutIds.textImageRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        // bind runs after any addView, so a missing child throws with the view already in parent.
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    /** The titleImageIv of the screens that use this binding. */
    public ImageView getTitleImageIv() {
        return imageView;
    }

    /** The frequencyTv of the screens that use this binding. */
    public TextView getFrequencyTv() {
        return titleView;
    }
}
