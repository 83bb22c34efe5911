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
 * View binding for a layout with a text view and two buttons.
 */
public final class DialogTwoButtonsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView messageTv;

    public final MaterialButton positiveBtn;

    public final MaterialButton negativeBtn;

    private DialogTwoButtonsBinding(LinearLayout rootView, TextView messageTv,
                                    MaterialButton positiveBtn, MaterialButton negativeBtn) {
        this.rootView = rootView;
        this.messageTv = messageTv;
        this.positiveBtn = positiveBtn;
        this.negativeBtn = negativeBtn;
    }

    /**
     * Binds the child views of the given root view.
     * @param view the root view of the layout.
     * @return the binding.
     * @throws NullPointerException if a required child view is missing.
     */
    public static DialogTwoButtonsBinding bind(View view) {
        // id always holds the last ID looked up, so the exception names the first required view
        // that is missing.
        int id = ViewIds.bottomBarId;
        TextView messageView = ViewBindings.findChildViewById(view, id);
        if (messageView != null) {
            id = ViewIds.toolbarId;
            MaterialButton confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton != null) {
                id = ViewIds.headerId;
                MaterialButton cancelButton = ViewBindings.findChildViewById(view, id);
                if (cancelButton != null) {
                    // This cast throws ClassCastException if the root of the given view is not a
                    // LinearLayout.
                    return new DialogTwoButtonsBinding((LinearLayout) view, messageView,
                            confirmButton, cancelButton);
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
    public static DialogTwoButtonsBinding inflate(LayoutInflater layoutInflater,
                                                 ViewGroup parent, boolean b) {
        // The layout is inflated without attaching it, then added by hand when b is true. parent
        // must be non-null in that case, or addView throws NullPointerException.
        View view = layoutInflater.inflate(LayoutIds.dialogLayoutId, parent, false);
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
