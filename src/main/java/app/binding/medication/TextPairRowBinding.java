/*
 * Binds a row with a LinearLayout root and two MaterialTextViews, a value and a label, either from
 * a fresh inflation or from an existing view.
 */
package app.binding.medication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutIds;
import app.di.ResourceIds;

public final class TextPairRowBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    /**
     * Found by the value id.
     */
    public final MaterialTextView primaryText;
    /**
     * Found by the label id.
     */
    public final MaterialTextView secondaryText;

    private TextPairRowBinding(LinearLayout root, MaterialTextView primaryText, MaterialTextView secondaryText) {
        this.rootLayout = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and does not attach, so the root has no parent-derived layout params
     * until it is added somewhere.
     */
    public static TextPairRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attach true the parent must be non-null, because addView is called on it directly.
     */
    public static TextPairRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.textPairRow, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookup order is value, then label. If the value view is null the value id is reported; if
     * only the label is missing, primary is reassigned to the label id before the throw.
     */
    public static TextPairRowBinding bind(View view) {
        int primary = ResourceIds.valueText, secondary = ResourceIds.labelText;
        MaterialTextView primaryView = (MaterialTextView) ViewBindings.findChildViewById(view, primary);
        if (primaryView != null) {
            MaterialTextView secondaryView = (MaterialTextView) ViewBindings.findChildViewById(view, secondary);
            if (secondaryView != null) {
                return new TextPairRowBinding((LinearLayout) view, primaryView, secondaryView);
            }
            primary = secondary;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(primary)));
    }
}
