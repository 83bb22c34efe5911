/*
 * Binds a schedule row with a ConstraintLayout root that must contain a time_tab TextView and left
 * and right compliance ImageViews. bind checks them in that order and throws, naming the first
 * missing id. MedicationScheduleBinding calls this bind on its included row.
 */
package app.binding.medication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

/**
 * The binding exposes no public view fields; callers reach the row only through getRoot().
 */
public final class ScheduleRowBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    private ScheduleRowBinding(ConstraintLayout rootView, TextView timeTab, ImageView complianceLeftIcon,
                               ImageView complianceRightIcon) {
        this.rootView = rootView;
    }

    public static ScheduleRowBinding bind(View rootView) {
        int id;
        id = ResourceIds.time_tab;
        TextView timeTab = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timeTab != null) {
            id = ResourceIds.compliance_left_icon;
            ImageView complianceLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (complianceLeftIcon != null) {
                id = ResourceIds.compliance_right_icon;
                ImageView complianceRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (complianceRightIcon != null) {
                    ScheduleRowBinding scheduleRowBinding = new ScheduleRowBinding((ConstraintLayout) rootView, timeTab, complianceLeftIcon, complianceRightIcon);
                    return scheduleRowBinding;
                }
            }
        }

        // When called from MedicationScheduleBinding, this exception propagates out of that outer
        // bind, so its message names an id inside the row, not the row's include id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
