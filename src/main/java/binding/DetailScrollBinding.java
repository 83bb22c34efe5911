/*
 * Holds typed references to the views of a scrolling detail layout. bind looks up fourteen child
 * IDs under the given root in a fixed order, stops at the first one not found and throws a
 * NullPointerException naming that ID. If all are found, it casts the root to ScrollView and
 * passes everything to the private constructor, which keeps the root and seven of the views as
 * fields. getRoot returns the stored ScrollView.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import permissions.R;

public final class DetailScrollBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LoaderButton actionButton;

    /**
     * Bound to the view found under heading_text, which bind passes in as the titleView argument.
     */
    @NonNull
    public final MaterialTextView description;

    /**
     * Bound to the FrameLayout found under content_container.
     */
    @NonNull
    public final FrameLayout drImageContainer;

    /**
     * Bound to the image view found under content_icon.
     */
    @NonNull
    public final AppCompatImageView drImageView;

    @NonNull
    public final MaterialTextView subtitleView;

    /**
     * Bound to the view found under body_text, which bind passes in as bodyView.
     */
    @NonNull
    public final MaterialTextView note;

    @NonNull
    public final MaterialTextView footerView;

    /**
     * Receives every looked-up view but stores only the root and seven of them; leadingIcon,
     * leftGuideline, badgeLabel, badgeView, rightGuideline, fileSizeView and timestampView must
     * exist for bind to succeed, yet no field keeps them.
     */
    private DetailScrollBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView leadingIcon,
                                @NonNull View leftGuideline, @NonNull LoaderButton actionButton,
                                @NonNull MaterialTextView titleView, @NonNull FrameLayout contentLayout,
                                @NonNull AppCompatImageView iconView, @NonNull MaterialTextView subtitleView,
                                @NonNull MaterialTextView badgeLabel, @NonNull MaterialTextView bodyView,
                                @NonNull MaterialTextView badgeView, @NonNull Space rightGuideline,
                                @NonNull MaterialTextView fileSizeView, @NonNull MaterialTextView timestampView,
                                @NonNull MaterialTextView footerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.description = titleView;
        this.drImageContainer = contentLayout;
        this.drImageView = iconView;
        this.subtitleView = subtitleView;
        this.note = bodyView;
        this.footerView = footerView;
    }

    @NonNull
    public static DetailScrollBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, the throw below can still
        // read which lookup failed; each step assigns id before searching.
        int id;
        // Any failed lookup breaks out of this block, skipping the return and falling through to
        // the throw, so only a complete set of views reaches the constructor.
        missingId: {
            // Lookups run in a fixed order, so when several views are missing the error names the
            // first in this sequence; with both heading_text and footer_label absent, heading_text
            // is reported.
            id = R.id.leading_icon;
            AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.left_guideline;
            View leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            LoaderButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.heading_text;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.content_icon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.badge_label;
            MaterialTextView badgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (badgeLabel == null) {
                break missingId;
            }

            id = R.id.body_text;
            MaterialTextView bodyView = ViewBindings.findChildViewById(rootView, id);
            if (bodyView == null) {
                break missingId;
            }

            id = R.id.badge_text;
            MaterialTextView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.right_space;
            Space rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.file_size_text;
            MaterialTextView fileSizeView = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeView == null) {
                break missingId;
            }

            id = R.id.timestamp_text;
            MaterialTextView timestampView = ViewBindings.findChildViewById(rootView, id);
            if (timestampView == null) {
                break missingId;
            }

            id = R.id.footer_label;
            MaterialTextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a ScrollView, even
            // when every child was found.
            return new DetailScrollBinding((ScrollView) rootView, leadingIcon, leftGuideline, actionButton, titleView,
                    contentLayout, iconView, subtitleView, badgeLabel, bodyView, badgeView, rightGuideline,
                    fileSizeView, timestampView, footerView);
        }
        // Reached only after a break; id still holds the ID of the failed lookup, which
        // getResourceName turns into its full resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
