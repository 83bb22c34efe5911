/*
 * Binds the medication schedule screen: a ConstraintLayout holding an action strip, a
 * scheduled-medication view, two ConstraintLayout Groups, a Barrier, a RecyclerView, several text
 * and image views and two included sub-layouts. bind walks fourteen required ids in a fixed order.
 * For the two includes it finds the included root and passes it to that layout's own bind. The
 * first missing id, or any failure inside a nested bind, aborts with an exception, so a binding
 * exists only when the whole tree matches.
 */
package app.binding.medication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.ActionStrip;
import com.calnovex.patient.views.ScheduledMedicationView;

import indicator.IncludedIndicatorBinding;
import app.di.ResourceIds;

public final class MedicationScheduleBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ActionStrip headerView;

    public final ScheduledMedicationView adherenceCard;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling
     * asNeededGroup shows or hides that set together.
     */
    public final Group asNeededGroup;

    public final TextView asNeededHeaderTv;

    public final RecyclerView medicationList;

    public final TextView counterTv;

    public final ScheduleRowBinding emptyView;

    public final ImageView rightChevronIv;

    public final Group scheduledAdherenceGroup1;

    public final TextView scheduledInfoTv;

    /**
     * Fields do not match parameter names: headerView is the schedule_actions strip, adherenceCard
     * the scheduled_medication view, asNeededGroup the medication_group Group, asNeededHeaderTv
     * the title_text view, counterTv the subtitle_text view, emptyView the nested row binding,
     * rightChevronIv the status_icon view, scheduledAdherenceGroup1 the detail_group Group and
     * scheduledInfoTv the detail_text view.
     */
    private MedicationScheduleBinding(ConstraintLayout rootView, ActionStrip actionStrip,
                                      ScheduledMedicationView scheduledMedication, Group medicationGroup,
                                      TextView titleText, RecyclerView medicationList, Barrier barrier,
                                      TextView subtitleText, ScheduleRowBinding scheduleRow, ImageView statusIcon,
                                      ImageView emptyIcon, Group detailGroup, TextView detailTitle,
                                      TextView detailText, IncludedIndicatorBinding loadingIndicator) {
        this.rootView = rootView;
        this.headerView = actionStrip;
        this.adherenceCard = scheduledMedication;
        this.asNeededGroup = medicationGroup;
        this.asNeededHeaderTv = titleText;
        this.medicationList = medicationList;
        this.counterTv = subtitleText;
        this.emptyView = scheduleRow;
        this.rightChevronIv = statusIcon;
        this.scheduledAdherenceGroup1 = detailGroup;
        this.scheduledInfoTv = detailText;
    }

    public static MedicationScheduleBinding bind(View rootView) {
        // id tracks the current lookup so the final throw names whichever direct child was
        // missing.
        int id;
        id = ResourceIds.schedule_actions;
        ActionStrip actionStrip = (ActionStrip) ViewBindings.findChildViewById(rootView, id);
        if (actionStrip != null) {
            id = ResourceIds.scheduled_medication;
            ScheduledMedicationView scheduledMedication = (ScheduledMedicationView) ViewBindings.findChildViewById(rootView, id);
            if (scheduledMedication != null) {
                id = ResourceIds.medication_group;
                Group medicationGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                if (medicationGroup != null) {
                    id = ResourceIds.title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ResourceIds.medication_list;
                        RecyclerView medicationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (medicationList != null) {
                            id = ResourceIds.bottom_barrier;
                            // Barrier and Group are ConstraintLayout helpers but still Views, so
                            // findChildViewById finds them by id like any widget.
                            Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                            if (bottomBarrier != null) {
                                id = ResourceIds.subtitle_text;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = ResourceIds.schedule_row;
                                    View scheduleRowView = ViewBindings.findChildViewById(rootView, id);
                                    if (scheduleRowView != null) {
                                        // If the included row lacks time_tab or either compliance
                                        // icon, ScheduleRowBinding.bind throws with that inner id
                                        // and the lookups below never run.
                                        ScheduleRowBinding scheduleRow = ScheduleRowBinding.bind(scheduleRowView);
                                        id = ResourceIds.status_icon;
                                        ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (statusIcon != null) {
                                            id = ResourceIds.empty_icon;
                                            ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (emptyIcon != null) {
                                                id = ResourceIds.detail_group;
                                                Group detailGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                if (detailGroup != null) {
                                                    id = ResourceIds.detail_title;
                                                    TextView detailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (detailTitle != null) {
                                                        id = ResourceIds.detail_text;
                                                        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (detailText != null) {
                                                            id = ResourceIds.progress_indicator;
                                                            View medicationProgressIndicatorView = ViewBindings.findChildViewById(rootView, id);
                                                            if (medicationProgressIndicatorView != null) {
                                                                // The included indicator view is bound by
                                                                // IncludedIndicatorBinding.bind; any exception it
                                                                // raises propagates out of this bind, since nothing
                                                                // here catches it.
                                                                IncludedIndicatorBinding medicationProgressIndicatorBinding = IncludedIndicatorBinding.bind(medicationProgressIndicatorView);
                                                                // The root cast comes last, after both nested
                                                                // bindings are built, so a root that is not a
                                                                // ConstraintLayout is detected only once every child
                                                                // exists.
                                                                MedicationScheduleBinding medicationScheduleBinding = new MedicationScheduleBinding((ConstraintLayout) rootView, actionStrip, scheduledMedication, medicationGroup, titleText, medicationList, bottomBarrier, subtitleText, scheduleRow, statusIcon, emptyIcon, detailGroup, detailTitle, detailText, medicationProgressIndicatorBinding);
                                                                return medicationScheduleBinding;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only for a null from a direct lookup; for example, with everything up to
        // empty_icon present but detail_group absent, id is ResourceIds.detail_group.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
