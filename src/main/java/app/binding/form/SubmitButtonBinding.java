/*
 * Binds a LinearLayout-rooted layout that must contain one MaterialButton under submit_button;
 * bind either returns the binding or throws, naming that id.
 */
package app.binding.form;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import formres.ViewIds;

public final class SubmitButtonBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialButton submitButton;

    private SubmitButtonBinding(LinearLayout rootView, MaterialButton actionStripContainer) {
        this.rootView = rootView;
        this.submitButton = actionStripContainer;
    }

    public static SubmitButtonBinding bind(View rootView) {

        int id = ViewIds.submit_button;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        // With a single lookup no nested chain is needed: the missing case is checked first, so
        // the root cast below runs only when the button exists.
        if (submitButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SubmitButtonBinding((LinearLayout) rootView, submitButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
