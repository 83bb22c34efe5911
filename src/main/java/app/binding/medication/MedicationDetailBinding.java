/*
 * Binds a medication detail layout with a ConstraintLayout root, either from an existing view or
 * by inflating LayoutIds.medication_detail. bind looks up seven required children in a fixed order
 * and throws a NullPointerException naming the first one missing. inflate creates the view tree,
 * optionally adds it to the parent, then runs the same bind. Title, subtitle, timing text and two
 * icons are exposed as fields.
 */
package app.binding.medication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.ActionStrip;
import com.google.android.material.textview.MaterialTextView;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class MedicationDetailBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView authorTv;

    public final TextView duration;

    public final TextView valueText;

    public final ImageView image;

    public final ImageView icon;

    /**
     * The public fields take different names from the constructor parameters: the timing subtitle
     * becomes valueText, and the swipe icons become image and icon.
     */
    private MedicationDetailBinding(ConstraintLayout rootView, TextView detailTitle,
                                    MaterialTextView medicationDosageValue, TextView detailSubtitle,
                                    TextView medicationTimingSubtitle, ImageView swipeLeftIcon,
                                    ImageView swipeRightIcon, ActionStrip actionStrip) {
        this.rootView = rootView;
        // authorTv takes the card_title view and duration the card_subtitle view.
        this.authorTv = detailTitle;
        this.duration = detailSubtitle;
        this.valueText = medicationTimingSubtitle;
        this.image = swipeLeftIcon;
        this.icon = swipeRightIcon;
    }

    public static MedicationDetailBinding bind(View rootView) {
        int id;
        // id is set before every lookup so the throw below reports the exact view that was
        // missing.
        id = ResourceIds.card_title;
        TextView detailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailTitle != null) {
            id = ResourceIds.dosage_value;
            MaterialTextView medicationDosageValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (medicationDosageValue != null) {
                id = ResourceIds.card_subtitle;
                TextView detailSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (detailSubtitle != null) {
                    id = ResourceIds.timing_subtitle;
                    TextView medicationTimingSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (medicationTimingSubtitle != null) {
                        // ResourceIds.icon is also the id MedicationCardBinding looks up; here it
                        // only needs to be an ImageView.
                        id = ResourceIds.icon;
                        ImageView swipeLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (swipeLeftIcon != null) {
                            id = ResourceIds.right_icon;
                            ImageView swipeRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (swipeRightIcon != null) {
                                // The action strip is checked last; its absence fails bind even
                                // when all the text and icon views exist.
                                id = ResourceIds.action_strip;
                                ActionStrip actionStrip = (ActionStrip) ViewBindings.findChildViewById(rootView, id);
                                if (actionStrip != null) {
                                    MedicationDetailBinding medicationDetailBinding = new MedicationDetailBinding((ConstraintLayout) rootView, detailTitle, medicationDosageValue, detailSubtitle, medicationTimingSubtitle, swipeLeftIcon, swipeRightIcon, actionStrip);
                                    return medicationDetailBinding;
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MedicationDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed for layout params with attachToRoot false, and addView attaches
        // only when requested, so a null parent is allowed only with attachToParent false.
        View root = inflater.inflate(LayoutIds.medication_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs on the inflated root, not on parent, so getRoot() returns the new
        // ConstraintLayout whether or not it was attached.
        MedicationDetailBinding medicationDetailBinding = bind(root);
        return medicationDetailBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
