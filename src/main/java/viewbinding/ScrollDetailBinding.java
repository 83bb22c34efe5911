/*
 * Binds a NestedScrollView detail layout to twelve required child views: text views, image views
 * and a FrameLayout content area. inflate builds the tree from LayoutRes.scrollDetailLayout and
 * calls bind. bind looks up each child in a fixed order and throws on the first absent id, naming
 * it. Several of the ids it looks up are the same ones PlayerScrollBinding uses.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.activities.Ids;
import app.activities.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollDetailBinding implements ViewBinding {
    @NonNull private final NestedScrollView rootView;
    @NonNull public final ImageView arrowImage;
    @NonNull public final ImageView avatarImage;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final TextView dateText;
    @NonNull public final ImageView statusImage;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView labelText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView valueText;

    private ScrollDetailBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull ImageView avatarImage, @NonNull TextView priceText, @NonNull ImageView sideIcon, @NonNull TextView dateText, @NonNull ImageView statusImage, @NonNull ImageView arrowImage, @NonNull TextView labelText, @NonNull NestedScrollView root, @NonNull TextView valueText, @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusImage = statusImage;
        this.arrowImage = arrowImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollDetailBinding bind(@NonNull View view) {

        // id always holds the id of the lookup under way, so a break leaves it naming the failed
        // child; with only the avatar missing, the message names Ids.avatarId.
        int id = Ids.titleId;
        missingId: {
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = Ids.scrollIconId;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = Ids.subtitleId;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = Ids.avatarId;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = Ids.priceId;
            TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
            if (priceText == null) {
                break missingId;
            }

            // Ids.sideIconId must resolve for bind to succeed; a missing view here throws like any
            // other.
            id = Ids.sideIconId;
            ImageView sideIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (sideIcon == null) {
                break missingId;
            }

            // dateText is looked up under Ids.durationId, and statusImage below under Ids.thumbId,
            // the same ids PlayerScrollBinding uses for its duration text and thumbnail.
            id = Ids.durationId;
            TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
            if (dateText == null) {
                break missingId;
            }

            id = Ids.thumbId;
            ImageView statusImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (statusImage == null) {
                break missingId;
            }

            id = Ids.arrowId;
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = Ids.labelId;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }

            // The root is cast here, before the last two lookups, so a root that is not a
            // NestedScrollView throws ClassCastException before descId and contentId are checked.
            NestedScrollView root = (NestedScrollView) view;

            // valueText comes from Ids.descId and contentFrame from Ids.contentId; here the
            // content must be a FrameLayout, whereas PlayerScrollBinding casts the same id to
            // RelativeLayout.
            id = Ids.descId;
            TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            id = Ids.contentId;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (contentFrame == null) {
                break missingId;
            }

            // All twelve lookups succeeded to reach this return.
            return new ScrollDetailBinding((NestedScrollView) view, titleText, iconImage, subtitleText, avatarImage, priceText, sideIcon, dateText, statusImage, arrowImage, labelText, root, valueText, contentFrame);
        }

        // Reached only through a break; the message uses the resource name of the id left in
        // place.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent guides layout params while attachment stays manual; attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(LayoutRes.scrollDetailLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
