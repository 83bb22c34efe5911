/*
 * Binds a NestedScrollView root to seven required children: a title, a PlayerView, a duration, a
 * thumbnail, an icon, a description and a RelativeLayout content area. inflate builds the tree
 * from LayoutRes.playerScrollLayout and calls bind. bind resolves the children in a fixed order
 * and throws on the first absent one, naming its id. The binding holds the found views in final
 * fields.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.exoplayer2.ui.PlayerView;

import app.activities.Ids;
import app.activities.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerScrollBinding implements ViewBinding {
    @NonNull private final NestedScrollView rootView;
    @NonNull public final RelativeLayout contentLayout;
    @NonNull public final TextView descText;
    @NonNull public final ImageView iconImage;
    @NonNull public final PlayerView player;
    @NonNull public final TextView titleText;
    @NonNull public final TextView durationText;
    @NonNull public final ImageView thumbImage;

    private PlayerScrollBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleText, @NonNull PlayerView player, @NonNull TextView durationText, @NonNull ImageView thumbImage, @NonNull ImageView iconImage, @NonNull NestedScrollView root, @NonNull TextView descText, @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.player = player;
        this.durationText = durationText;
        this.thumbImage = thumbImage;
        this.iconImage = iconImage;
        this.descText = descText;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerScrollBinding bind(@NonNull View view) {

        // id is reassigned before every lookup, so after a break it still holds the id that
        // failed; with the player view absent, for example, the message names Ids.playerId.
        int id = Ids.titleId;
        missingId: {
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // PlayerView comes from the ExoPlayer UI library; a view of another type under this id
            // throws ClassCastException at the cast.
            id = Ids.playerId;
            PlayerView player = (PlayerView) ViewBindings.findChildViewById(view, id);
            if (player == null) {
                break missingId;
            }

            id = Ids.durationId;
            TextView durationText = (TextView) ViewBindings.findChildViewById(view, id);
            if (durationText == null) {
                break missingId;
            }

            id = Ids.thumbId;
            ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = Ids.iconId;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            // The root is cast here, mid-sequence, so a root that is not a NestedScrollView throws
            // ClassCastException before the description and content lookups run.
            NestedScrollView root = (NestedScrollView) view;

            id = Ids.descId;
            TextView descText = (TextView) ViewBindings.findChildViewById(view, id);
            if (descText == null) {
                break missingId;
            }

            // contentLayout is the last lookup; if it is missing, the message names Ids.contentId.
            id = Ids.contentId;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            // All seven children resolved to reach this return.
            return new PlayerScrollBinding((NestedScrollView) view, titleText, player, durationText, thumbImage, iconImage, root, descText, contentLayout);
        }

        // Only reachable by a break, with id left at the failed lookup; getResourceName gives a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PlayerScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params during inflation, but attachment is manual, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutRes.playerScrollLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
