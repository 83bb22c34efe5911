/*
 * Binds a ScrollView-rooted layout with five required IDs (an action button, title, icon,
 * description and footer) but keeps only the root, the action button, the icon and the footer.
 * bind searches the IDs in order and throws a NullPointerException naming the first one missing.
 * title_text and description_text must still be present, even though no field holds them.
 */
package binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import permissions.R;

public final class ScrollViewBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LoaderButton actionButton;

    /**
     * Bound to the image view found under icon_image.
     */
    @NonNull
    public final AppCompatImageView doctorIv;

    @NonNull
    public final MaterialTextView footerView;

    /**
     * titleView and descriptionView are received here but not stored in any field.
     */
    private ScrollViewBinding(@NonNull ScrollView rootView, @NonNull LoaderButton actionButton,
                              @NonNull MaterialTextView titleView, @NonNull AppCompatImageView iconView,
                              @NonNull MaterialTextView descriptionView, @NonNull MaterialTextView footerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.doctorIv = iconView;
        this.footerView = footerView;
    }

    @NonNull
    public static ScrollViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id first, so after a break the throw below names this lookup.
            id = R.id.action_button;
            LoaderButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.icon_image;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.description_text;
            MaterialTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.footer_text;
            MaterialTextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ScrollView.
            return new ScrollViewBinding((ScrollView) rootView, actionButton, titleView, iconView, descriptionView,
                    footerView);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
