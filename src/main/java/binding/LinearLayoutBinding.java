/*
 * Holds typed references to a LinearLayout-rooted layout with a confirm button and a message text.
 * bind looks up the two IDs in order and throws a NullPointerException naming the first one not
 * found. Otherwise it casts the root and stores both views beside it.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import permissions.R;

public final class LinearLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoaderButton actionButton;

    /**
     * Bound to the view found under message_text.
     */
    @NonNull
    public final MaterialTextView titleView;

    private LinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull LoaderButton actionButton,
                                @NonNull MaterialTextView titleView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleView = titleView;
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.confirm_button;
            LoaderButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.message_text;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new LinearLayoutBinding((LinearLayout) rootView, actionButton, titleView);
        }
        // id still holds the ID whose lookup returned null; for example, if confirm_button is
        // found but message_text is not, the message names message_text.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
