/*
 * Holds typed references to a NestedScrollView-rooted layout with a title label, a header image
 * and a description label. bind looks them up by ID in that order. The first lookup returning null
 * ends the labeled block and leads to a NullPointerException carrying that ID's resource name;
 * success casts the root and builds the binding. getRoot returns the stored NestedScrollView.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import permissions.R;

public final class NestedScrollBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView titleView;

    /**
     * Bound to the image view found under header_image.
     */
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView descriptionView;

    private NestedScrollBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleView,
                                @NonNull AppCompatImageView iconView, @NonNull TextView descriptionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
    }

    @NonNull
    public static NestedScrollBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block is the only way to reach the throw, so the return runs only
        // when all three views exist.
        missingId: {
            id = R.id.title_label;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.header_image;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.description_label;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView.
            return new NestedScrollBinding((NestedScrollView) rootView, titleView, iconView, descriptionView);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
