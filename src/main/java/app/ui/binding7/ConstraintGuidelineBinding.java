/*
 * Binds a ConstraintLayout and exposes three children: a container, a title and a subtitle. bind
 * looks up four ids in order: container, titleGuideline, heading, then subheading. At the first
 * absent one it throws a NullPointerException naming it. The guideline must exist but is not kept.
 * inflate builds the layout from CounterLayouts.constraintGuideline and then binds it.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import counter.CounterIds;
import counter.CounterLayouts;

public final class ConstraintGuidelineBinding implements ViewBinding {
    public final LinearLayout container;
    /**
     * title is the view found under CounterIds.heading, and subtitle the one under
     * CounterIds.subheading.
     */
    public final TextView title;
    public final TextView subtitle;
    private final ConstraintLayout root;

    /**
     * root and constraintLayout both receive the same rootView reference from bind; only root is
     * stored, together with the three exposed children.
     */
    private ConstraintGuidelineBinding(ConstraintLayout root,
                                       LinearLayout container,
                                       Guideline guideline,
                                       ConstraintLayout constraintLayout,
                                       TextView title,
                                       TextView subtitle) {
        this.root = root;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static ConstraintGuidelineBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one
        int id = CounterIds.container;

        LinearLayout containerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerView != null) {
            id = CounterIds.titleGuideline;
            Guideline guidelineView = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineView != null) {
                // The root is cast here, after the guideline check and before the heading lookup.
                // A non-ConstraintLayout root therefore throws ClassCastException even when
                // heading or subheading is missing.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                id = CounterIds.heading;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = CounterIds.subheading;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleView != null) {
                        return new ConstraintGuidelineBinding(layout, containerView, guidelineView, layout, titleView, subtitleView);
                    }
                }
            }
        }

        // id is the first id not found, turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ConstraintGuidelineBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates without attaching so the layout root is returned; attaching then happens below
        // only on request.
        View view = inflater.inflate(CounterLayouts.constraintGuideline, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
