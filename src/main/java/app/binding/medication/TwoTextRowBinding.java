/*
 * Binds a row with a LinearLayout root holding a primary text and a label text, with three entry
 * points: inflate without a parent, inflate with one, and bind on an existing view. Every route
 * ends in bind, which checks both children before any binding exists.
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

public final class TwoTextRowBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;

    private TwoTextRowBinding(LinearLayout root, LinearLayout rootLayout, MaterialTextView primaryText, MaterialTextView secondaryText) {
        this.rootLayout = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static TwoTextRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater to generate the root's layout params. Attaching happens
     * through addView when attach is true, so a null parent fails in that case.
     */
    public static TwoTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.twoTextRow, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static TwoTextRowBinding bind(View view) {
        // The root is cast before any lookup, so a wrong root type fails with ClassCastException
        // even if the children exist.
        LinearLayout rootLayout = (LinearLayout) view;
        int primary = ResourceIds.primaryText, secondary = ResourceIds.labelText;
        MaterialTextView primaryView = (MaterialTextView) ViewBindings.findChildViewById(view, primary);
        if (primaryView != null) {
            MaterialTextView secondaryView = (MaterialTextView) ViewBindings.findChildViewById(view, secondary);
            if (secondaryView != null) {
                return new TwoTextRowBinding(rootLayout, rootLayout, primaryView, secondaryView);
            }
            // Primary now holds the label id, so the message names the missing label.
            primary = secondary;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(primary)));
    }
}
