/*
 * Wraps a ConstraintLayout inflated from LayoutRes.constraintImageLayout and exposes four required
 * children: one image and three text views. inflate builds the tree and passes it to bind, which
 * resolves each child in order and throws on the first absent id. The resulting binding keeps its
 * views in final fields and never changes them.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.activities.Ids;
import app.activities.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintImageBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView timeText;
    @NonNull public final TextView titleText;

    private ConstraintImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintImageBinding bind(@NonNull View view) {

        // Lookups run icon, title, subtitle, time; id is reassigned before each one, so the
        // exception after a break reports the child that failed, e.g. Ids.timeId when only the
        // time view is absent.
        int id = Ids.constraintIconId;
        missingId: {
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = Ids.constraintTitleId;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = Ids.constraintSubtitleId;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = Ids.timeId;
            TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (timeText == null) {
                break missingId;
            }

            // Only a ConstraintLayout root passes this cast; any other root type throws
            // ClassCastException here, after all four children were found.
            return new ConstraintImageBinding((ConstraintLayout) view, iconImage, titleText, subtitleText, timeText);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ConstraintImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached and added only when attachToParent is true, so a true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(LayoutRes.constraintImageLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
