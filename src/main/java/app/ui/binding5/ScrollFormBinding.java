/*
 * Binds a scroll-view form. bind looks up four required children under the given root, using ids
 * from ViewIdRegistry. The first missing child stops the chain and makes bind throw with that
 * view's resource name. When all are present, the binding keeps every child except the text view,
 * and getRoot returns the root.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.ViewIdRegistry;

public final class ScrollFormBinding implements ViewBinding {
    private final ScrollView rootView;

    public final LoaderButton submitButton;
    public final TextInputEditText passwordText;
    public final TextInputLayout passwordTil;

    /**
     * extraView is taken but not stored; bind only needs it to exist.
     */
    private ScrollFormBinding(ScrollView rootView, LoaderButton submitButton, TextView extraView, TextInputEditText passwordText, TextInputLayout passwordTil) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.passwordText = passwordText;
        this.passwordTil = passwordTil;
    }

    public static final ScrollFormBinding bind(View rootView) {
        // id is reassigned before each lookup so that it still holds the failed id afterwards. For
        // example, if the input field is missing, id is scrollFormInput when the message is built.
        int id = ViewIdRegistry.scrollFormSubmit;
        LoaderButton submitButton = (LoaderButton)ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = ViewIdRegistry.scrollFormExtra;
            TextView extraView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (extraView != null) {
                id = ViewIdRegistry.scrollFormInput;
                TextInputEditText inputField = (TextInputEditText)ViewBindings.findChildViewById(rootView, id);
                if (inputField != null) {
                    id = ViewIdRegistry.scrollFormInputLayout;
                    TextInputLayout inputLayout = (TextInputLayout)ViewBindings.findChildViewById(rootView, id);
                    if (inputLayout != null) {
                        // The cast assumes the root is a ScrollView; any other root type throws
                        // ClassCastException here, after all four children were found.
                        return new ScrollFormBinding((ScrollView)rootView, submitButton, extraView, inputField, inputLayout);
                    }
                }
            }
        }

        // Reached only after a null lookup; getResourceName turns the failed id into a readable
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
