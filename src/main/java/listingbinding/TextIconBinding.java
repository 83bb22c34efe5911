/*
 * Binds a ConstraintLayout row and exposes title, subtitle and detail texts, one icon, and left
 * and right labels. bind looks up seven children in order: loadingIcon, title, subtitle, icon,
 * detail, leftLabel, rightLabel. It throws a NullPointerException naming the first one absent. The
 * constructor receives both image views but keeps only the one found under ListingIds.icon.
 */
package listingbinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import listing.ListingIds;

public final class TextIconBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    /**
     * Holds the view found under ListingIds.icon, which is the fourth lookup, not the one under
     * ListingIds.loadingIcon.
     */
    public final AppCompatImageView icon;
    public final MaterialTextView detailText;
    public final TextView leftLabel;
    public final TextView rightLabel;


    /**
     * loadingIcon is accepted but not stored; loadingIcon1 becomes the public icon field.
     */
    private TextIconBinding(ConstraintLayout root,
                            AppCompatImageView loadingIcon,
                            MaterialTextView titleText,
                            MaterialTextView subtitleText,
                            AppCompatImageView loadingIcon1,
                            MaterialTextView detailText,
                            TextView leftLabel,
                            TextView rightLabel) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = loadingIcon1;
        this.detailText = detailText;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }

    /**
     * For example, if title and subtitle are found but icon is missing, id stays at
     * ListingIds.icon at the throw, and detail and both labels are never looked up.
     */
    public static TextIconBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one
        int id = ListingIds.loadingIcon;

        // loadingIcon is checked first, so a layout without it fails before any text view is
        // searched, even though the binding does not keep it.
        AppCompatImageView loadingIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (loadingIconView != null) {
            id = ListingIds.title;
            MaterialTextView titleTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView != null) {
                id = ListingIds.subtitle;
                MaterialTextView subtitleTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleTextView != null) {
                    id = ListingIds.icon;
                    AppCompatImageView loadingIcon1View = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (loadingIcon1View != null) {
                        id = ListingIds.detail;
                        MaterialTextView detailTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (detailTextView != null) {
                            id = ListingIds.leftLabel;
                            TextView leftLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (leftLabelView != null) {
                                id = ListingIds.rightLabel;
                                TextView rightLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (rightLabelView != null) {
                                    // The root must be a ConstraintLayout; the cast runs only
                                    // after all seven children are found.
                                    return new TextIconBinding((ConstraintLayout) rootView,
                                            loadingIconView,
                                            titleTextView,
                                            subtitleTextView,
                                            loadingIcon1View,
                                            detailTextView,
                                            leftLabelView,
                                            rightLabelView);
                                }
                            }
                        }
                    }
                }
            }
        }

        // id is the first failing id, turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
