/*
 * Binds a form layout rooted in a ScrollView to typed references for a loader button, a container,
 * a submit button, a text input, two radio options, their RadioGroup and a label. bind looks up
 * nine children in a fixed, nested order, so the first missing one ends the chain and its resource
 * name goes into a NullPointerException. The private constructor stores the views, and getRoot
 * returns the ScrollView. Callers read inputs such as the text and the selected option directly
 * from the public fields.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.checklist.state.ChecklistDefaults;

public final class FormBinding implements androidx.viewbinding.ViewBinding {
    private final ScrollView rootView;

    @NonNull
    public final LoaderButton loaderButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final MaterialRadioButton optionOne;

    @NonNull
    public final MaterialRadioButton optionTwo;

    /**
     * RadioGroup keeps at most one RadioButton child checked; read the choice with
     * optionGroup.getCheckedRadioButtonId(), which returns -1 when nothing is checked.
     */
    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final MaterialTextView label;

    private FormBinding(@NonNull ScrollView rootView, @NonNull LoaderButton loaderButton, @NonNull LinearLayout container, @NonNull MaterialButton submitButton, @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout, @NonNull MaterialRadioButton optionOne, @NonNull MaterialRadioButton optionTwo, @NonNull RadioGroup optionGroup, @NonNull MaterialTextView label) {
        this.rootView = rootView;
        this.loaderButton = loaderButton;
        this.container = container;
        this.submitButton = submitButton;
        this.input = input;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionGroup = optionGroup;
        this.label = label;
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        int id;
        // Reassigned before every lookup so the failure path can name the view that was missing,
        // e.g. inputLayout if only that view is absent.
        id = ChecklistDefaults.loaderButton;
        LoaderButton loaderButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (loaderButton != null) {
            id = ChecklistDefaults.formContainer;
            LinearLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = ChecklistDefaults.submitButton;
                MaterialButton submitButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (submitButton != null) {
                    id = ChecklistDefaults.input;
                    TextInputEditText input = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (input != null) {
                        // The input layout has to be found for bind to succeed, even though it is
                        // not exposed as a field.
                        id = ChecklistDefaults.inputLayout;
                        TextInputLayout inputLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (inputLayout != null) {
                            id = ChecklistDefaults.optionOne;
                            MaterialRadioButton optionOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (optionOne != null) {
                                id = ChecklistDefaults.optionTwo;
                                MaterialRadioButton optionTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (optionTwo != null) {
                                    id = ChecklistDefaults.optionGroup;
                                    RadioGroup optionGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (optionGroup != null) {
                                        // The label comes from the footerText id, the same id
                                        // DetailBinding uses for textFour and InfoBinding for
                                        // footerText.
                                        id = ChecklistDefaults.footerText;
                                        MaterialTextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (label != null) {
                                            // The root cast throws ClassCastException unless the
                                            // layout's root is a ScrollView.
                                            return new FormBinding((ScrollView) rootView, loaderButton, container, submitButton, input, inputLayout, optionOne, optionTwo, optionGroup, label);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failing id to its resource name; if the id has no name,
        // Resources.NotFoundException is thrown instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
