package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import resourceids.LayoutIds;
import resourceids.ViewIds;
import androidx.viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * View binding for a layout with two text views and one button.
 */
public final class DialogTextButtonBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView titleTv;

    public final MaterialButton okBtn;

    public final TextView messageTv;

    private DialogTextButtonBinding(LinearLayout rootView, TextView titleTv,
                                    MaterialButton okBtn, TextView messageTv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.okBtn = okBtn;
        this.messageTv = messageTv;
    }

    /**
     * Binds the child views of the given root view.
     * @param view the root view of the layout.
     * @return the binding.
     * @throws NullPointerException if a required child view is missing.
     */
    public static DialogTextButtonBinding bind(View view) {
        // id always holds the last ID looked up, so the exception names the first required view
        // that is missing.
        int id = ViewIds.bottomBarId;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = ViewIds.headerId;
            MaterialButton confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton != null) {
                id = ViewIds.footerId;
                TextView bodyView = ViewBindings.findChildViewById(view, id);
                if (bodyView != null) {
                    // This cast throws ClassCastException if the root of the given view is not a
                    // LinearLayout.
                    return new DialogTextButtonBinding((LinearLayout) view, titleView,
                            confirmButton, bodyView);
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the failing ID
        // into a readable name for the message.
        String s = view.getResources().getResourceName(id);
        String s2 = "Missing required view with ID: " + s;
        throw new NullPointerException(s2);
    }

    /**
     * Inflates the layout and binds its views.
     * @param layoutInflater the inflater used to inflate the layout.
     * @param parent the parent view group.
     * @param b whether to add the inflated view to the parent.
     */
    public static DialogTextButtonBinding inflate(LayoutInflater layoutInflater,
                                                 ViewGroup parent, boolean b) {
        // The layout is inflated without attaching it, then added by hand when b is true. parent
        // must be non-null in that case, or addView throws NullPointerException.
        View view = layoutInflater.inflate(LayoutIds.rowLayoutId, parent, false);
        if (b) {
            parent.addView(view);
        }
        // A view that bind rejects has already been added to parent by this point.
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
