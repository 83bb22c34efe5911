/*
 * Binds a card layout with a ConstraintLayout root to typed text and image views for display. bind
 * resolves eleven child ids in a fixed order through nested null checks and passes the found views
 * to the private constructor. If any lookup fails, the first missing id is reported by resource
 * name in a NullPointerException and no binding is made.
 */
package app.binding.medication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di.ResourceIds;

public final class ConstraintCardBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final TextView activityTypeTv;
    public final TextView stepLabel;
    /**
     * Holds the view found by the duration id.
     */
    public final TextView description;
    public final ImageView iconImage;
    /**
     * Holds the view found by the status id.
     */
    public final TextView emptyState;
    /**
     * Holds the view found by the date id.
     */
    public final TextView time;
    /**
     * Holds the view found by the amount id.
     */
    public final TextView stepCount;
    public final TextView noteText;
    public final TextView badgeText;

    /**
     * Arguments arrive in the lookup order of bind. Reordering one side without the other would
     * put views into the wrong fields, and the compiler would not catch swapped TextView
     * parameters because they share a type.
     */
    private ConstraintCardBinding(ConstraintLayout root,
                                  TextView titleText,
                                  MaterialCardView panel,
                                  TextView subtitleText,
                                  TextView durationText,
                                  ImageView iconImage,
                                  ImageView centerIcon,
                                  TextView statusText,
                                  TextView dateText,
                                  TextView amountText,
                                  TextView noteText,
                                  TextView badgeText) {
        this.rootLayout = root;
        this.activityTypeTv = titleText;
        this.stepLabel = subtitleText;
        this.description = durationText;
        this.iconImage = iconImage;
        this.emptyState = statusText;
        this.time = dateText;
        this.stepCount = amountText;
        this.noteText = noteText;
        this.badgeText = badgeText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ConstraintCardBinding bind(View view) {
        // Field names differ from the resource ids they use: the activity type comes from the name
        // id, the step label from the title id and the note from the caption id.
        int title = ResourceIds.nameText, card = ResourceIds.cardView, sub = ResourceIds.titleText,
                dur = ResourceIds.durationText, icon = ResourceIds.iconImage, center = ResourceIds.centerIcon,
                status = ResourceIds.statusText, date = ResourceIds.dateText, amount = ResourceIds.amountText,
                note = ResourceIds.captionText, badge = ResourceIds.badgeText;
        // Each lookup runs only after the previous one succeeded, so only one missing id is
        // reported even when several are absent.
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, title);
        if (titleView != null) {
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, card);
            if (cardView != null) {
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, sub);
                if (subtitleView != null) {
                    TextView durationView = (TextView) ViewBindings.findChildViewById(view, dur);
                    if (durationView != null) {
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, icon);
                        if (iconView != null) {
                            ImageView centerView = (ImageView) ViewBindings.findChildViewById(view, center);
                            if (centerView != null) {
                                TextView statusView = (TextView) ViewBindings.findChildViewById(view, status);
                                if (statusView != null) {
                                    TextView dateView = (TextView) ViewBindings.findChildViewById(view, date);
                                    if (dateView != null) {
                                        TextView amountView = (TextView) ViewBindings.findChildViewById(view, amount);
                                        if (amountView != null) {
                                            TextView noteView = (TextView) ViewBindings.findChildViewById(view, note);
                                            if (noteView != null) {
                                                TextView badgeView = (TextView) ViewBindings.findChildViewById(view, badge);
                                                if (badgeView != null) {
                                                    // The root cast throws ClassCastException if the
                                                    // bound view is not a ConstraintLayout, even when
                                                    // every child was found.
                                                    return new ConstraintCardBinding((ConstraintLayout) view, titleView, cardView, subtitleView, durationView, iconView, centerView, statusView, dateView, amountView, noteView, badgeView);
                                                }
                                                // Each else branch copies the id of the lookup that
                                                // failed into title, which from then on serves only
                                                // as the id to report.
                                                title = badge;
                                            } else {
                                                title = note;
                                            }
                                        } else {
                                            title = amount;
                                        }
                                    } else {
                                        title = date;
                                    }
                                } else {
                                    title = status;
                                }
                            } else {
                                title = center;
                            }
                        } else {
                            title = icon;
                        }
                    } else {
                        title = dur;
                    }
                } else {
                    title = sub;
                }
            } else {
                // Example: if the name-id view exists but the card id does not, title becomes the
                // card id and the message carries the card's resource name.
                title = card;
            }
        }
        // getResourceName returns the full package:type/entry name and throws
        // Resources.NotFoundException if the id has no resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(title)));
    }
}
