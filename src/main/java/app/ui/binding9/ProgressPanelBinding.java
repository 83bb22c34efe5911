/*
 * Binds a progress panel rooted at a ConstraintLayout by finding a message text, a progress bar
 * and a percentage text in that order, stopping at the first one that is absent. A complete set
 * goes to the private constructor. Otherwise the resource name of the missing identifier is put
 * into a NullPointerException.
 */
package app.ui.binding9;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.deeplink.ViewIds;

public final class ProgressPanelBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final MaterialTextView messageText;

    public final ProgressBar progressBar;

    public final TextView percentText;

    private ProgressPanelBinding(
            ConstraintLayout root,
            MaterialTextView messageText, ProgressBar progressBar, TextView percentText
    ) {
        this.rootLayout = root;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.percentText = percentText;
    }

    public static ProgressPanelBinding bind(View view) {
        // Keyed by ViewIds.contentView, the same identifier the constraint panel binding uses for
        // its image. Each binding searches only below its own root, so the two do not collide.
        // Here the view must be a MaterialTextView, or the cast throws.
        int id = ViewIds.contentView;
        MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (messageText != null) {
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = ViewIds.percentText;
                TextView percentText = (TextView) ViewBindings.findChildViewById(view, id);
                if (percentText != null) {
                    // The root is cast only after all three children were found, so a root of
                    // another class throws ClassCastException.
                    return new ProgressPanelBinding(
                            (ConstraintLayout) view,
                            messageText, progressBar, percentText
                    );
                }
            }
        }

        // If the message text and the progress bar exist but ViewIds.percentText does not, id
        // still holds percentText and its resource name is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
