/*
 * Binds a login form whose root is a ScrollView. bind looks up eight required children in a fixed
 * order: submit button, title, email field and its layout, password field and its layout, toggle
 * icon, helper text. It throws a NullPointerException naming the first id it cannot find. The
 * found views are exposed as public final fields, and the root cast happens only after every
 * lookup succeeds.
 */
package app.binding.form;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import formres.ViewIds;

public final class LoginFormBinding implements ViewBinding {

    private final ScrollView rootView;

    public final LoaderButton submitButton;

    public final MaterialTextView titleText;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    public final AppCompatImageView toggleIcon;

    public final MaterialTextView helperText;

    /**
     * Parameter names differ from the fields; the assignments map them in order, so the
     * toggle_icon view becomes toggleIcon and the helper_text view becomes helperText.
     */
    private LoginFormBinding(ScrollView rootView, LoaderButton logCardLabel, MaterialTextView logCardDescription,
                             TextInputEditText logCardEmail, TextInputLayout logCardEmaillayout,
                             TextInputEditText logCardPassword, TextInputLayout logCardPasswordlayout,
                             AppCompatImageView textView, MaterialTextView fieldsError) {
        this.rootView = rootView;
        this.submitButton = logCardLabel;
        this.titleText = logCardDescription;
        this.emailInput = logCardEmail;
        this.emailLayout = logCardEmaillayout;
        this.passwordInput = logCardPassword;
        this.passwordLayout = logCardPasswordlayout;
        this.toggleIcon = textView;
        this.helperText = fieldsError;
    }

    public static LoginFormBinding bind(View rootView) {
        // id always holds the constant of the most recent lookup, so when a lookup returns null,
        // control drops to the throw with that id still set.
        int id;
        id = ViewIds.submit_button;
        // Each cast is checked only at runtime: a view with the right id but a different class
        // throws ClassCastException here rather than the missing-view exception.
        LoaderButton logCardLabel = (LoaderButton) ViewBindings.findChildViewById(rootView, id);
        if (logCardLabel != null) {
            id = ViewIds.title_text;
            MaterialTextView logCardDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (logCardDescription != null) {
                id = ViewIds.email_input;
                TextInputEditText logCardEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (logCardEmail != null) {
                    id = ViewIds.email_layout;
                    TextInputLayout logCardEmaillayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                    if (logCardEmaillayout != null) {
                        id = ViewIds.password_input;
                        TextInputEditText logCardPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                        if (logCardPassword != null) {
                            id = ViewIds.password_layout;
                            TextInputLayout logCardPasswordlayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                            if (logCardPasswordlayout != null) {
                                // toggle_icon and helper_text are the same ViewIds constants
                                // FormFooterBinding uses, here expected as an AppCompatImageView
                                // and a MaterialTextView.
                                id = ViewIds.toggle_icon;
                                AppCompatImageView textView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                    id = ViewIds.helper_text;
                                    MaterialTextView fieldsError = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (fieldsError != null) {
                                        LoginFormBinding loginFormBinding = new LoginFormBinding((ScrollView) rootView, logCardLabel, logCardDescription, logCardEmail, logCardEmaillayout, logCardPassword, logCardPasswordlayout, textView, fieldsError);
                                        return loginFormBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: with everything present except password_layout, the five earlier lookups
        // succeed, id is ViewIds.password_layout, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
