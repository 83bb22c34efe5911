/*
 * Binds a list row with a ConstraintLayout root, holding a chevron, four text views, a Lottie
 * animation and an end icon, to typed fields. bind resolves seven child ids in a fixed order
 * through nested null checks and constructs the binding only if all are found. On a miss, the id
 * of the first absent view is turned into its resource name and thrown in a NullPointerException.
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

public final class LottieTextListBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatImageView chevronIv;
    public final MaterialTextView frequencyTv;
    public final MaterialTextView subtitleTv;
    public final LottieAnimationView loggedIv;
    public final MaterialTextView logStatusTv;
    public final MaterialTextView footerText;
    /**
     * Bound from the end icon id. It is checked last, so it is reported only when all the other
     * views exist.
     */
    public final AppCompatImageView endIcon;

    /**
     * Arguments come in the order bind looks them up. Four share the MaterialTextView type and two
     * the AppCompatImageView type, so a swapped argument compiles and quietly binds the wrong
     * view.
     */
    private LottieTextListBinding(ConstraintLayout root,
                                  AppCompatImageView iconImage,
                                  MaterialTextView titleText,
                                  MaterialTextView subtitleText,
                                  LottieAnimationView animationView,
                                  MaterialTextView captionText,
                                  MaterialTextView footerText,
                                  AppCompatImageView endIcon) {
        this.rootLayout = root;
        this.chevronIv = iconImage;
        this.frequencyTv = titleText;
        this.subtitleTv = subtitleText;
        this.loggedIv = animationView;
        this.logStatusTv = captionText;
        this.footerText = footerText;
        this.endIcon = endIcon;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static LottieTextListBinding bind(View view) {
        // Field names differ from the resource ids: header image to chevron, info to frequency,
        // headline to subtitle, description to log status and label to footer.
        int icon = ResourceIds.headerImage, title = ResourceIds.infoText, subtitle = ResourceIds.headlineText,
                anim = ResourceIds.animationView, caption = ResourceIds.descriptionText, footer = ResourceIds.labelText,
                end = ResourceIds.endIcon;
        // The icon variable holds the header image id for the first lookup and later holds
        // whichever id failed. No other variable carries the error id.
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, icon);
        if (iconView != null) {
            MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, title);
            if (titleView != null) {
                MaterialTextView subtitleView = (MaterialTextView) ViewBindings.findChildViewById(view, subtitle);
                if (subtitleView != null) {
                    LottieAnimationView animView = (LottieAnimationView) ViewBindings.findChildViewById(view, anim);
                    if (animView != null) {
                        MaterialTextView captionView = (MaterialTextView) ViewBindings.findChildViewById(view, caption);
                        if (captionView != null) {
                            MaterialTextView footerView = (MaterialTextView) ViewBindings.findChildViewById(view, footer);
                            if (footerView != null) {
                                AppCompatImageView endView = (AppCompatImageView) ViewBindings.findChildViewById(view, end);
                                if (endView != null) {
                                    // Every child is present here, but the root cast still throws
                                    // ClassCastException if the bound view is not a
                                    // ConstraintLayout.
                                    return new LottieTextListBinding((ConstraintLayout) view, iconView, titleView, subtitleView, animView, captionView, footerView, endView);
                                }
                                // Example: all six earlier views are found but there is no end
                                // icon, so icon becomes the end icon id and its resource name is
                                // reported.
                                icon = end;
                            } else {
                                icon = footer;
                            }
                        } else {
                            icon = caption;
                        }
                    } else {
                        icon = anim;
                    }
                } else {
                    icon = subtitle;
                }
            } else {
                icon = title;
            }
        }
        // Only the first missing id appears in the message, even when several views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(icon)));
    }
}
