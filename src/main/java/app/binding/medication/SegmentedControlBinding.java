/*
 * Binds a section with a ConstraintLayout root to typed views: a header, a constraint Group,
 * status and subtitle texts, a Lottie animation, an image, an action text and a segmented control.
 * bind looks up nine child ids in a fixed order, each guarded by the previous null check, and
 * passes the found views to the private constructor. If any is absent, the first missing id is
 * reported by resource name in a NullPointerException and no binding is created.
 */
package app.binding.medication;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.calnovex.core.view.SegmentedControlView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di.ResourceIds;

public final class SegmentedControlBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    /**
     * A constraint Group found by the header group id. A Group applies its visibility to the views
     * it references.
     */
    public final Group detailsGroup;
    /**
     * Bound from the headline id.
     */
    public final MaterialTextView logStatusTv;
    public final LottieAnimationView loggedIv;
    /**
     * Bound from the description id.
     */
    public final MaterialTextView subtitleTv;
    public final AppCompatImageView symptomImage;
    public final MaterialTextView actionText;
    public final SegmentedControlView toggleView;

    /**
     * Parameters follow the lookup order in bind. Several share a type, so a reordered argument
     * list compiles yet binds the wrong views.
     */
    private SegmentedControlBinding(ConstraintLayout root,
                                    AppCompatImageView headerIcon,
                                    MaterialTextView headerText,
                                    Group group,
                                    MaterialTextView titleText,
                                    LottieAnimationView animationView,
                                    MaterialTextView subtitleText,
                                    AppCompatImageView iconImage,
                                    MaterialTextView actionText,
                                    SegmentedControlView segmentedControl) {
        this.rootLayout = root;
        this.detailsGroup = group;
        this.logStatusTv = titleText;
        this.loggedIv = animationView;
        this.subtitleTv = subtitleText;
        this.symptomImage = iconImage;
        this.actionText = actionText;
        this.toggleView = segmentedControl;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static SegmentedControlBinding bind(View view) {
        // The label id is bound as the action text and the list icon id as the symptom image; the
        // header image id is used only for the unstored header icon.
        int icon = ResourceIds.headerImage, text = ResourceIds.headerText, groupId = ResourceIds.headerGroup,
                title = ResourceIds.headlineText, anim = ResourceIds.animationView, sub = ResourceIds.descriptionText,
                listIcon = ResourceIds.listIcon, action = ResourceIds.labelText,
                segmented = ResourceIds.segmentedControl;
        // All nine views are required. The header lookups come first, so a layout without the
        // header fails before any later view is checked.
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, icon);
        if (iconView != null) {
            MaterialTextView headerView = (MaterialTextView) ViewBindings.findChildViewById(view, text);
            if (headerView != null) {
                // A Group is itself a View in the hierarchy, which is why findChildViewById can
                // return it like any other child.
                Group groupView = (Group) ViewBindings.findChildViewById(view, groupId);
                if (groupView != null) {
                    MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, title);
                    if (titleView != null) {
                        LottieAnimationView animView = (LottieAnimationView) ViewBindings.findChildViewById(view, anim);
                        if (animView != null) {
                            MaterialTextView subtitleView = (MaterialTextView) ViewBindings.findChildViewById(view, sub);
                            if (subtitleView != null) {
                                AppCompatImageView listIconView = (AppCompatImageView) ViewBindings.findChildViewById(view, listIcon);
                                if (listIconView != null) {
                                    MaterialTextView actionView = (MaterialTextView) ViewBindings.findChildViewById(view, action);
                                    if (actionView != null) {
                                        SegmentedControlView segmentedView = (SegmentedControlView) ViewBindings.findChildViewById(view, segmented);
                                        if (segmentedView != null) {
                                            // The root cast throws ClassCastException if the view
                                            // is not a ConstraintLayout.
                                            return new SegmentedControlBinding((ConstraintLayout) view, iconView, headerView, groupView, titleView, animView, subtitleView, listIconView, actionView, segmentedView);
                                        }
                                        // Each failing branch writes its id into icon, which after
                                        // the header lookup serves only as the reported id.
                                        // Example: everything is found except the segmented
                                        // control, so icon becomes the segmented control id.
                                        icon = segmented;
                                    } else {
                                        icon = action;
                                    }
                                } else {
                                    icon = listIcon;
                                }
                            } else {
                                icon = sub;
                            }
                        } else {
                            icon = anim;
                        }
                    } else {
                        icon = title;
                    }
                } else {
                    // Example: the header image and text are found but the group is not, so the
                    // group id is reported and the six later lookups never run.
                    icon = groupId;
                }
            } else {
                icon = text;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(icon)));
    }
}
