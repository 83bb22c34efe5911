/*
 * Binds a medication card with a ConstraintLayout root. bind requires five children, looked up in
 * this order: a divider, a name text, an icon, a value text and an icon_start_rail TextView. It
 * throws a NullPointerException naming the first missing id. The divider, name, icon and value
 * views are exposed as public final fields.
 */
package app.binding.medication;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di.ResourceIds;

public final class MedicationCardBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final View divider;

    public final MaterialTextView nameText;

    public final AppCompatImageView iconView;

    public final MaterialTextView valueText;

    private MedicationCardBinding(ConstraintLayout rootView, View divider, MaterialTextView medicationName,
                                  AppCompatImageView medicationIcon, MaterialTextView medicationValue,
                                  TextView iconStartRail) {
        this.rootView = rootView;
        this.divider = divider;
        this.nameText = medicationName;
        this.iconView = medicationIcon;
        this.valueText = medicationValue;
    }

    public static MedicationCardBinding bind(View rootView) {
        int id;
        id = ResourceIds.divider;
        // The divider is taken as a plain View with no cast, so any view class with this id
        // satisfies the lookup.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = ResourceIds.subtitle_text;
            // nameText is filled from ResourceIds.subtitle_text.
            MaterialTextView medicationName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (medicationName != null) {
                id = ResourceIds.icon;
                AppCompatImageView medicationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (medicationIcon != null) {
                    id = ResourceIds.value_text;
                    MaterialTextView medicationValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (medicationValue != null) {
                        // icon_start_rail is the last required child; without it bind throws even
                        // when the other four exist.
                        id = ResourceIds.icon_start_rail;
                        TextView iconStartRail = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (iconStartRail != null) {
                            MedicationCardBinding medicationCardBinding = new MedicationCardBinding((ConstraintLayout) rootView, divider, medicationName, medicationIcon, medicationValue, iconStartRail);
                            return medicationCardBinding;
                        }
                    }
                }
            }
        }

        // On failure id holds the constant of the lookup that returned null, for example
        // ResourceIds.value_text when the first three children exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
