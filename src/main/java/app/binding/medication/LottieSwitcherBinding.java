/*
 * Binds a row with a ConstraintLayout root to a chevron image, a Lottie animation, a text switcher
 * and a title text. bind checks the four child ids in order and, at the first one missing, throws
 * with that id's resource name. A binding is produced only when the whole tree resolves.
 */
package app.binding.medication;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calnovex.core.view.DbTextSwitcher;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di.ResourceIds;

public final class LottieSwitcherBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    /**
     * Bound from the header image id.
     */
    public final AppCompatImageView chevronIv;
    public final LottieAnimationView loggedIv;
    public final DbTextSwitcher subtitleTs;
    /**
     * Bound from the label id, not a title id.
     */
    public final MaterialTextView titleText;

    private LottieSwitcherBinding(ConstraintLayout root,
                                  AppCompatImageView iconImage,
                                  LottieAnimationView animationView,
                                  DbTextSwitcher textSwitcher,
                                  MaterialTextView titleText) {
        this.rootLayout = root;
        this.chevronIv = iconImage;
        this.loggedIv = animationView;
        this.subtitleTs = textSwitcher;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The first id variable doubles as the error id: each failed branch overwrites it with the id
     * that failed, so one throw covers all four cases. Example: icon, animation and switcher are
     * found but there is no label view, so iconId becomes the label id and that name is reported.
     */
    public static LottieSwitcherBinding bind(View view) {
        int iconId = ResourceIds.headerImage, animId = ResourceIds.animationView, switcherId = ResourceIds.textSwitcher, titleId = ResourceIds.labelText;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, iconId);
        if (iconImage != null) {
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, animId);
            if (animationView != null) {
                DbTextSwitcher textSwitcher = (DbTextSwitcher) ViewBindings.findChildViewById(view, switcherId);
                if (textSwitcher != null) {
                    MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, titleId);
                    if (titleText != null) {
                        // Throws ClassCastException if the root is not a ConstraintLayout.
                        return new LottieSwitcherBinding((ConstraintLayout) view, iconImage, animationView, textSwitcher, titleText);
                    }
                    iconId = titleId;
                } else {
                    iconId = switcherId;
                }
            } else {
                iconId = animId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(iconId)));
    }
}
