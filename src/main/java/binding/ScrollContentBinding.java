/*
 * Holds typed references to a ScrollView-rooted layout with an action button, a title, an icon, a
 * description and a footer. bind looks up the five IDs in a fixed order, stops at the first one
 * missing and throws a NullPointerException naming it. Otherwise it casts the root and stores all
 * five views alongside it. getRoot returns the stored ScrollView.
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

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LoaderButton loaderButton;

    @NonNull
    public final MaterialTextView titleView;

    /**
     * Bound to the image view found under icon_image, which bind passes in as iconView.
     */
    @NonNull
    public final AppCompatImageView doctorIv;

    @NonNull
    public final MaterialTextView descriptionView;

    @NonNull
    public final MaterialTextView footerView;

    private ScrollContentBinding(@NonNull ScrollView rootView, @NonNull LoaderButton loaderButton,
                                 @NonNull MaterialTextView titleView, @NonNull AppCompatImageView iconView,
                                 @NonNull MaterialTextView descriptionView, @NonNull MaterialTextView footerView) {
        this.rootView = rootView;
        this.loaderButton = loaderButton;
        this.titleView = titleView;
        this.doctorIv = iconView;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so its last value survives a break and names the
        // lookup that failed.
        int id;
        missingId: {
            // Lookup order fixes which ID the error reports when several are missing; with
            // action_button and footer_text both absent, action_button is named.
            id = R.id.action_button;
            LoaderButton loaderButton = ViewBindings.findChildViewById(rootView, id);
            if (loaderButton == null) {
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

            // The cast throws ClassCastException if the root is not a ScrollView.
            return new ScrollContentBinding((ScrollView) rootView, loaderButton, titleView, iconView, descriptionView,
                    footerView);
        }
        // Runs only after a break, turning the id of the failed lookup into its full resource name
        // for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
