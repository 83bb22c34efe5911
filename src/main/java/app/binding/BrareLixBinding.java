/*
 * Wraps an already inflated layout whose root is a NestedScrollView and exposes its nine required
 * children as final fields. bind looks each child up by id in a fixed order, stops at the first
 * lookup that returns null and throws a NullPointerException naming that id. Only when all nine
 * are found does it cast the root and call the private constructor, which just copies references,
 * so every child field of a built binding was checked non-null. getRoot returns the root that was
 * passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.vitals.logging.LogVitalHeader;
import com.calnovex.patient.vitals.logging.stress.StressIndicatorView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import binding.ViewBindings;
import app.res.ViewIds;

public final class BrareLixBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final LoaderButton btnSave;
    public final ChipGroup chipGroup;
    /**
     * Filled from the ViewIds.brareLixHeader lookup, not from an id matching this field name.
     */
    public final LogVitalHeader logStressHeader;
    /**
     * Chip fields do not follow their lookup ids: the firstChip id fills noneChip, secondChip
     * fills normalChip, thirdChip fills moderateChip and fourthChip fills unbearableChip, so
     * renaming either side means checking the other.
     */
    public final Chip noneChip;
    public final Chip normalChip;
    public final Chip moderateChip;
    public final StressIndicatorView stressIndicator;
    public final LinearLayout stressLl;
    public final Chip unbearableChip;

    /**
     * The root view is stored and returned by getRoot.
     */
    private BrareLixBinding(NestedScrollView rootView, LoaderButton loaderButton, ChipGroup chipGroup, LogVitalHeader brareLixHeader, Chip firstChip, Chip secondChip, Chip thirdChip, StressIndicatorView stressIndicator, LinearLayout stressLayout, Chip fourthChip) {
        this.rootView = rootView;
        this.btnSave = loaderButton;
        this.chipGroup = chipGroup;
        this.logStressHeader = brareLixHeader;
        this.noneChip = firstChip;
        this.normalChip = secondChip;
        this.moderateChip = thirdChip;
        this.stressIndicator = stressIndicator;
        this.stressLl = stressLayout;
        this.unbearableChip = fourthChip;
    }

    public static BrareLixBinding bind(View view) {
        // id is reassigned just before each lookup so that, once a failed check falls out of the
        // nested ifs, it still holds the id that failed; for example a null header lookup leaves
        // id at ViewIds.brareLixHeader and no chip lookups run.
        int id = ViewIds.loaderButton;
        LoaderButton loaderButton = (LoaderButton) ViewBindings.findChildViewById(view, id);
        if (loaderButton != null) {
            id = ViewIds.chipGroup;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, id);
            if (chipGroup != null) {
                id = ViewIds.brareLixHeader;
                LogVitalHeader brareLixHeader = (LogVitalHeader) ViewBindings.findChildViewById(view, id);
                if (brareLixHeader != null) {
                    id = ViewIds.firstChip;
                    Chip firstChip = (Chip) ViewBindings.findChildViewById(view, id);
                    if (firstChip != null) {
                        id = ViewIds.secondChip;
                        Chip secondChip = (Chip) ViewBindings.findChildViewById(view, id);
                        if (secondChip != null) {
                            id = ViewIds.thirdChip;
                            Chip thirdChip = (Chip) ViewBindings.findChildViewById(view, id);
                            if (thirdChip != null) {
                                id = ViewIds.stressIndicator;
                                StressIndicatorView stressIndicator = (StressIndicatorView) ViewBindings.findChildViewById(view, id);
                                if (stressIndicator != null) {
                                    id = ViewIds.stressLayout;
                                    LinearLayout stressLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (stressLayout != null) {
                                        id = ViewIds.fourthChip;
                                        Chip fourthChip = (Chip) ViewBindings.findChildViewById(view, id);
                                        if (fourthChip != null) {
                                            // The root cast comes only after all nine children are
                                            // found, so a root that is not a NestedScrollView
                                            // fails here with ClassCastException rather than with
                                            // the missing-view message.
                                            return new BrareLixBinding((NestedScrollView) view, loaderButton, chipGroup, brareLixHeader, firstChip, secondChip, thirdChip, stressIndicator, stressLayout, fourthChip);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message names the first missing view,
        // and later ids are not checked.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
