/*
 * Binds a layout that is a single MaterialTextView, so no child lookup takes place: bind casts the
 * given view and stores it as both root and timeSlotTv.
 */
package app.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    private final MaterialTextView rootView;
    public final MaterialTextView timeSlotTv;

    private TextOnlyBinding(MaterialTextView rootView, MaterialTextView textView) {
        this.rootView = rootView;
        this.timeSlotTv = textView;
    }

    public static TextOnlyBinding bind(View view) {
        // With no id to name, a null view gets a NullPointerException with the message rootView.
        if (view != null) {
            MaterialTextView materialTextView = (MaterialTextView) view;
            return new TextOnlyBinding(materialTextView, materialTextView);
        }
        throw new NullPointerException("rootView");
    }

    public MaterialTextView getRoot() {
        return this.rootView;
    }
}
