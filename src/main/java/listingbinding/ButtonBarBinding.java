/*
 * Binds a LinearLayout and exposes its single MaterialButton, found under ListingIds.button, as
 * retry. ListBinding calls bind on its nested button-bar view, so this check also runs as part of
 * binding that layout.
 */
package listingbinding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import listing.ListingIds;

public final class ButtonBarBinding implements ViewBinding {
    public final MaterialButton retry;
    private final LinearLayout root;

    private ButtonBarBinding(LinearLayout linearLayout, MaterialButton button) {
        this.root = linearLayout;
        this.retry = button;
    }

    public static ButtonBarBinding bind(View rootView) {
        // A single fixed id, so any error always names ListingIds.button.
        final int button = ListingIds.button;

        MaterialButton buttonView = (MaterialButton) ViewBindings.findChildViewById(rootView, button);
        if (buttonView != null) {
            // The root is cast to LinearLayout only after the button is found.
            return new ButtonBarBinding((LinearLayout) rootView, buttonView);
        }

        String missingId = rootView.getResources().getResourceName(button);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
