/*
 * Binds a ConstraintLayout row and exposes title, subtitle and caption. bind requires five
 * children, looked up in order: title, subtitle, text, image, caption. The text view and the image
 * must exist but are not kept. The first missing child causes a NullPointerException naming its
 * id.
 */
package listingbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import listing.ListingIds;

public final class TextRowBinding implements ViewBinding {
    public final MaterialTextView title;
    public final MaterialTextView subtitle;
    public final MaterialTextView caption;
    private final ConstraintLayout root;

    /**
     * text and appCompatImageView are received from bind but not stored, so only root and the
     * three exposed texts stay reachable.
     */
    private TextRowBinding(ConstraintLayout root,
                           MaterialTextView title,
                           MaterialTextView subtitle,
                           MaterialTextView text,
                           AppCompatImageView appCompatImageView,
                           MaterialTextView caption) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    public static TextRowBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one
        int id = ListingIds.title;

        MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = ListingIds.subtitle;
            MaterialTextView subtitleView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = ListingIds.text;
                MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // For example, if the image is absent, id stays at ListingIds.image at the
                    // throw and caption is never looked up.
                    id = ListingIds.image;
                    AppCompatImageView appCompatImageViewView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatImageViewView != null) {
                        id = ListingIds.caption;
                        MaterialTextView captionView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (captionView != null) {
                            // The cast to ConstraintLayout runs only after all five children are
                            // found.
                            return new TextRowBinding((ConstraintLayout) rootView,
                                    titleView,
                                    subtitleView,
                                    textView,
                                    appCompatImageViewView,
                                    captionView);
                        }
                    }
                }
            }
        }

        // id is the first id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This implements ViewBinding.getRoot even without the annotation, returning the narrower
     * ConstraintLayout type.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
