/*
 * Binds a panel whose root is a ConstraintLayout by looking up four required children in order
 * (title text, subtitle text, image, footer text) and passing them to a private constructor that
 * keeps them in final fields. bind is the only way to get an instance. It either returns a binding
 * with every field set or throws, so callers never see a null field. getRoot returns the same
 * layout that was handed to bind.
 */
package app.ui.binding9;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.deeplink.ViewIds;

public final class ConstraintPanelBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView iconImage;

    public final TextView footerText;

    private ConstraintPanelBinding(
            ConstraintLayout root,
            TextView titleText, TextView subtitleText, ImageView iconImage, TextView footerText
    ) {
        this.rootLayout = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }

    /**
     * Searches only below the given view, not the view itself. Lookups run in a fixed order and
     * stop at the first child that is absent.
     */
    public static ConstraintPanelBinding bind(View view) {
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the identifier that failed and the message below can name that resource.
        int id = ViewIds.panelTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.panelSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ViewIds.contentView;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    id = ViewIds.panelFooter;
                    TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (footerText != null) {
                        // The root cast runs only after all four children were found, so a root
                        // that is not a ConstraintLayout ends in ClassCastException, not the
                        // missing-view error.
                        return new ConstraintPanelBinding(
                                (ConstraintLayout) view,
                                titleText, subtitleText, iconImage, footerText
                        );
                    }
                }
            }
        }

        // Reached only when a lookup returned null. If title and subtitle are found but
        // ViewIds.contentView is not, id still holds contentView and that resource name is
        // reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
