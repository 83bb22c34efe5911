/*
 * Binds a LinearLayout with a title, subtitle, icon, caption and action button to typed
 * references. bind requires all five children, looked up in that order, and throws for the first
 * one missing, naming it by resource name.
 */
package app.binding.medication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di.ResourceIds;

public final class TextImageButtonBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final MaterialButton actionButton;

    private TextImageButtonBinding(LinearLayout root, TextView titleText, TextView subtitleText, ImageView iconImage, TextView captionText, MaterialButton actionButton) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.actionButton = actionButton;
    }

    /**
     * Unlike the other bindings here, each id is read just before its lookup, but title still ends
     * up holding the failed id for the single throw.
     */
    public static TextImageButtonBinding bind(View view) {
        int title = ResourceIds.titleText;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, title);
        if (titleView != null) {
            int subtitle = ResourceIds.subtitleText;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, subtitle);
            if (subtitleView != null) {
                int icon = ResourceIds.iconImage;
                // The icon must be found for bind to succeed. A null here sends title to the icon
                // id.
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, icon);
                if (iconView != null) {
                    int caption = ResourceIds.captionText;
                    TextView captionView = (TextView) ViewBindings.findChildViewById(view, caption);
                    if (captionView != null) {
                        int button = ResourceIds.actionButton;
                        MaterialButton buttonView = (MaterialButton) ViewBindings.findChildViewById(view, button);
                        if (buttonView != null) {
                            // A root that is not a LinearLayout throws ClassCastException here.
                            return new TextImageButtonBinding((LinearLayout) view, titleView, subtitleView, iconView, captionView, buttonView);
                        }
                        // Example: title, subtitle, icon and caption are all found but there is no
                        // button, so title becomes the button id and the message names the button.
                        title = button;
                    } else {
                        title = caption;
                    }
                } else {
                    title = icon;
                }
            } else {
                title = subtitle;
            }
        }
        // Title still holds the original title id only when the very first lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(title)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
