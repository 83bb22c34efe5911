/*
 * Holds a RelativeLayout root and three required children: two MaterialTextView texts and an
 * AppCompatImageView. bind, the only factory here, resolves title, icon and subtitle in that order
 * from an already inflated view. It throws on the first absent id.
 */
package viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import app.activities.Ids;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding over a RelativeLayout with a title, icon and subtitle.
 */
public final class RelativeTextBinding implements ViewBinding {
    private final RelativeLayout rootView;

    @NonNull public final AppCompatImageView iconImage;
    @NonNull public final MaterialTextView subtitleText;
    @NonNull public final MaterialTextView titleText;

    private RelativeTextBinding(@NonNull RelativeLayout rootView, @NonNull MaterialTextView titleText, @NonNull AppCompatImageView iconImage, @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static RelativeTextBinding bind(@NonNull View view) {

        // id tracks the lookup in progress; with the icon missing, the thrown message names
        // Ids.relIconId, since the title check already passed.
        int id = Ids.relTitleId;
        missingId: {
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = Ids.relIconId;
            // The icon is cast to AppCompatImageView, so a view under this id that is not one
            // throws ClassCastException.
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = Ids.relSubtitleId;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast to RelativeLayout comes after all three children are found.
            return new RelativeTextBinding((RelativeLayout) view, titleText, iconImage, subtitleText);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
