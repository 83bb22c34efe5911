/*
 * Binds a log row with a ConstraintLayout root to its chevron, status text, Lottie animation,
 * subtitle and caption so callers can set them without id lookups. bind resolves five children one
 * after another and builds the binding only when all are present. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package app.binding.medication;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di.ResourceIds;

public final class LottieTextBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatImageView chevronIv;
    public final MaterialTextView logStatusTv;
    public final LottieAnimationView loggedIv;
    public final MaterialTextView subtitleTv;
    public final MaterialTextView captionText;

    /**
     * Parameters follow the lookup order in bind. Three are MaterialTextView, so swapping them
     * still compiles but binds the wrong text views.
     */
    private LottieTextBinding(ConstraintLayout root,
                              AppCompatImageView iconImage,
                              MaterialTextView titleText,
                              LottieAnimationView animationView,
                              MaterialTextView subtitleText,
                              MaterialTextView captionText) {
        this.rootLayout = root;
        this.chevronIv = iconImage;
        this.logStatusTv = titleText;
        this.loggedIv = animationView;
        this.subtitleTv = subtitleText;
        this.captionText = captionText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static LottieTextBinding bind(View view) {
        // Resource ids map to fields as header image to chevron, headline to log status,
        // description to subtitle and label to caption.
        int icon = ResourceIds.headerImage, title = ResourceIds.headlineText, anim = ResourceIds.animationView, sub = ResourceIds.descriptionText, caption = ResourceIds.labelText;
        // Each lookup is reached only if all earlier ones succeeded, so later absent views go
        // unreported while an earlier one is missing.
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, icon);
        if (iconView != null) {
            MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, title);
            if (titleView != null) {
                LottieAnimationView animView = (LottieAnimationView) ViewBindings.findChildViewById(view, anim);
                if (animView != null) {
                    MaterialTextView subtitleView = (MaterialTextView) ViewBindings.findChildViewById(view, sub);
                    if (subtitleView != null) {
                        MaterialTextView captionView = (MaterialTextView) ViewBindings.findChildViewById(view, caption);
                        if (captionView != null) {
                            // The root cast throws ClassCastException for a view that is not a
                            // ConstraintLayout.
                            return new LottieTextBinding((ConstraintLayout) view, iconView, titleView, animView, subtitleView, captionView);
                        }
                        // From here to the throw, icon is reused to carry the failed id. Example:
                        // if the description view is null, icon becomes the description id and its
                        // resource name ends the message.
                        icon = caption;
                    } else {
                        icon = sub;
                    }
                } else {
                    icon = anim;
                }
            } else {
                icon = title;
            }
        }
        // The message is the fixed prefix followed by the full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(icon)));
    }
}
