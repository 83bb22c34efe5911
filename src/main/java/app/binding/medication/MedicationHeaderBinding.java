/*
 * Binds a medication header whose root is a LinearLayout holding a header TextView and an
 * ActionStrip. bind looks up header_text, then takes the root itself as the LinearLayout, then
 * looks up action_strip. inflate inflates LayoutIds.medication_header and reuses bind.
 */
package app.binding.medication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.ActionStrip;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class MedicationHeaderBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView headerText;

    public final ActionStrip actionStrip;

    private MedicationHeaderBinding(LinearLayout rootView, TextView headerText, LinearLayout integrityHeaderRoot,
                                    ActionStrip actionStrip) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.actionStrip = actionStrip;
    }

    public static MedicationHeaderBinding bind(View rootView) {
        int id;
        id = ResourceIds.header_text;
        TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (headerText != null) {
            // The root is cast rather than looked up, so it can never trigger the missing-view
            // path; a root of another type fails here with ClassCastException before action_strip
            // is checked.
            LinearLayout integrityHeaderRoot = (LinearLayout) rootView;

            id = ResourceIds.action_strip;
            ActionStrip actionStrip = (ActionStrip) ViewBindings.findChildViewById(rootView, id);
            if (actionStrip != null) {
                MedicationHeaderBinding medicationHeaderBinding = new MedicationHeaderBinding((LinearLayout) rootView, headerText, integrityHeaderRoot, actionStrip);
                return medicationHeaderBinding;
            }
        }

        // Only header_text or action_strip can be named here, whichever lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MedicationHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params and addView attaches only on request, so parent may be
        // null only when attachToParent is false.
        View root = inflater.inflate(LayoutIds.medication_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        MedicationHeaderBinding medicationHeaderBinding = bind(root);
        return medicationHeaderBinding;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
