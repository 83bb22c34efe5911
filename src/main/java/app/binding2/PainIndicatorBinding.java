/*
 * Inflates a pain-indicator layout into a given parent, or binds an existing root, exposing front
 * and back indicators, their labels and flow layouts, a segmented control and a view switcher.
 * inflate adds the layout's views directly into parent and then binds parent itself, so getRoot
 * returns that parent rather than a new view. bind does eight lookups in a fixed order and throws
 * naming the first ID it cannot find. The root is never cast, so any View can serve as the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.SegmentedControlView;
import com.calnovex.view.humanmap.PainIndicatorBack;
import com.calnovex.view.humanmap.PainIndicatorFront;
import com.calnovex.views.flowlayout.FlowLayoutV2;

import java.util.Objects;

import app.symptoms2.LayoutIds;
import app.symptoms2.ViewIds;

public final class PainIndicatorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final PainIndicatorBack painBack;

    @NonNull
    public final TextView label;

    @NonNull
    public final FlowLayoutV2 flowLayout;

    @NonNull
    public final SegmentedControlView segmentedControl;

    @NonNull
    public final PainIndicatorFront painFront;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final FlowLayoutV2 secondaryFlowLayout;

    @NonNull
    public final ViewSwitcher viewSwitcher;

    private PainIndicatorBinding(@NonNull View rootView, @NonNull PainIndicatorBack painBack, @NonNull TextView label,
                                 @NonNull FlowLayoutV2 flowLayout, @NonNull SegmentedControlView segmentedControl,
                                 @NonNull PainIndicatorFront painFront, @NonNull TextView noteText,
                                 @NonNull FlowLayoutV2 secondaryFlowLayout, @NonNull ViewSwitcher viewSwitcher) {
        this.rootView = rootView;
        this.painBack = painBack;
        this.label = label;
        this.flowLayout = flowLayout;
        this.segmentedControl = segmentedControl;
        this.painFront = painFront;
        this.noteText = noteText;
        this.secondaryFlowLayout = secondaryFlowLayout;
        this.viewSwitcher = viewSwitcher;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PainIndicatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check fails with a NullPointerException labelled parent before anything is
        // inflated. The @NonNull annotation is not enforced at run time.
        Objects.requireNonNull(parent, "parent");
        // The two-argument LayoutInflater.inflate attaches the inflated views to a non-null
        // parent, so every call adds another set of these views into parent.
        inflater.inflate(LayoutIds.pain_indicator, parent);
        // The lookups run against parent, where the views were just added, not against the value
        // returned by inflate.
        return bind(parent);
    }

    @NonNull
    public static PainIndicatorBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below if the view is missing.
        int id;
        missingId: {
            // The order is back indicator, back label, back flow, segmented control, front
            // indicator, front label, front flow, view switcher. The reported ID is the first
            // missing one in that order.
            id = ViewIds.pain_back;
            PainIndicatorBack painBack = ViewBindings.findChildViewById(rootView, id);
            if (painBack == null) {
                break missingId;
            }

            id = ViewIds.back_label;
            // The back_label view is stored in the field label.
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ViewIds.back_flow;
            FlowLayoutV2 flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = ViewIds.segmented_control;
            SegmentedControlView segmentedControl = ViewBindings.findChildViewById(rootView, id);
            if (segmentedControl == null) {
                break missingId;
            }

            id = ViewIds.pain_front;
            PainIndicatorFront painFront = ViewBindings.findChildViewById(rootView, id);
            if (painFront == null) {
                break missingId;
            }

            id = ViewIds.front_label;
            // The front_label view is stored in the field noteText, and the front flow layout
            // below goes into secondaryFlowLayout.
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = ViewIds.front_flow;
            FlowLayoutV2 secondaryFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondaryFlowLayout == null) {
                break missingId;
            }

            id = ViewIds.view_switcher;
            ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (viewSwitcher == null) {
                break missingId;
            }

            // No cast is applied to the root, so a View of any type is accepted. Only each child's
            // type is enforced, through its typed assignment.
            return new PainIndicatorBinding(rootView, painBack, label, flowLayout, segmentedControl,
                    painFront, noteText, secondaryFlowLayout, viewSwitcher);
        }
        // The resource name of the failed ID goes into the message. getResourceName itself throws
        // if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
