/*
 * Binds a LinearLayout-rooted layout with submit and cancel buttons, four radio options and their
 * RadioGroup. bind runs seven lookups in a fixed order, casts the root partway through, and throws
 * naming the first missing id. inflate builds the layout from a fixed id, optionally attaches it
 * and always ends in bind. Every field is final and set once from bind's results.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewBindings;
import food.list.LayoutIds;
import food.list.SelectionModes;

public final class RadioOptionsBinding implements ViewBinding {

    private final LinearLayout root;
    public final AppCompatRadioButton option1;
    public final AppCompatRadioButton option2;
    public final AppCompatRadioButton option3;
    public final AppCompatRadioButton option4;
    public final LoaderButton submitButton;
    public final MaterialButton cancelButton;
    /**
     * optionGroup comes from the radioGroup id, not optionsGroup as in RadioGroupBinding.
     */
    public final RadioGroup optionGroup;

    /**
     * The fifth parameter receives the root a second time and is not stored; the rest map one to
     * one onto fields.
     */
    private RadioOptionsBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull LoaderButton loaderButton,
        @NonNull MaterialButton materialButton,
        @NonNull AppCompatRadioButton appCompatRadioButton,
        @NonNull LinearLayout linearLayout2,
        @NonNull AppCompatRadioButton appCompatRadioButton2,
        @NonNull AppCompatRadioButton appCompatRadioButton3,
        @NonNull AppCompatRadioButton appCompatRadioButton4,
        @NonNull RadioGroup radioGroup) {

        this.root = linearLayout;
        this.submitButton = loaderButton;
        this.cancelButton = materialButton;
        this.option1 = appCompatRadioButton;
        this.option2 = appCompatRadioButton2;
        this.option3 = appCompatRadioButton3;
        this.option4 = appCompatRadioButton4;
        this.optionGroup = radioGroup;
    }

    /**
     * Lookup order is submitButton, cancelButton, option1 to option4, then radioGroup; a failure
     * at any step skips the rest.
     */
    @NonNull
    public static RadioOptionsBinding bind(@NonNull View view) {
        int id = SelectionModes.submitButton;
        LoaderButton loaderButton = (LoaderButton) ViewBindings.findChildViewById(view, id);

        if (loaderButton != null) {
            id = SelectionModes.cancelButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);

            if (materialButton != null) {
                id = SelectionModes.option1;
                AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);

                if (appCompatRadioButton != null) {
                    // The root cast comes after option1 is found but before option2 is looked up,
                    // so a root that is not a LinearLayout raises ClassCastException only once the
                    // first three children exist.
                    LinearLayout linearLayout = (LinearLayout) view;
                    id = SelectionModes.option2;
                    AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);

                    if (appCompatRadioButton2 != null) {
                        id = SelectionModes.option3;
                        AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);

                        if (appCompatRadioButton3 != null) {
                            id = SelectionModes.option4;
                            // Each option must be an AppCompatRadioButton or subclass; a framework
                            // RadioButton that is not one fails the cast.
                            AppCompatRadioButton appCompatRadioButton4 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);

                            if (appCompatRadioButton4 != null) {
                                id = SelectionModes.radioGroup;
                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);

                                if (radioGroup != null) {

                                    // linearLayout is passed twice, filling both root and the
                                    // unused fifth parameter.
                                    return new RadioOptionsBinding(
                                        linearLayout, loaderButton, materialButton, appCompatRadioButton,
                                            linearLayout, appCompatRadioButton2, appCompatRadioButton3, appCompatRadioButton4,
                                            radioGroup);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the failing lookup; for example, if option3 is missing, the message ends with
        // option3's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(id)));
    }

    @NonNull
    public static RadioOptionsBinding inflate(
        @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {

        // attachToRoot false makes inflate return the new root itself, which bind needs.
        View inflate = layoutInflater.inflate(LayoutIds.radioOptionsLayout, viewGroup, false);

        // Requires a non-null viewGroup when attachToParent is true; the view is added before bind
        // runs, so it stays attached if bind throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }

        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
