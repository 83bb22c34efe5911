/*
 * Binds a LinearLayout-rooted layout holding a submit button, a cancel button and a RadioGroup.
 * bind looks up the two buttons, casts the root, then looks up the group, and throws with the
 * missing id at the first absent child. inflate builds the layout and always ends in bind.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewBindings;
import food.list.LayoutIds;
import food.list.SelectionModes;

public final class RadioGroupBinding implements ViewBinding {

    private final LinearLayout root;
    public final LoaderButton submitButton;
    public final MaterialButton cancelButton;
    /**
     * optionsLayout is the root LinearLayout itself, since bind passes the same object for both
     * parameters.
     */
    public final LinearLayout optionsLayout;
    public final RadioGroup optionGroup;

    private RadioGroupBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull LoaderButton loaderButton,
        @NonNull MaterialButton materialButton,
        @NonNull LinearLayout linearLayout2,
        @NonNull RadioGroup radioGroup) {

        this.root = linearLayout;
        this.submitButton = loaderButton;
        this.cancelButton = materialButton;
        this.optionsLayout = linearLayout2;
        this.optionGroup = radioGroup;
    }

    @NonNull
    public static RadioGroupBinding bind(@NonNull View view) {
        int id = SelectionModes.submitButton;
        LoaderButton loaderButton = (LoaderButton) ViewBindings.findChildViewById(view, id);

        if (loaderButton != null) {
            id = SelectionModes.cancelButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);

            if (materialButton != null) {
                // The root is cast before the optionsGroup lookup, so a root that is not a
                // LinearLayout throws ClassCastException even when the group is absent.
                LinearLayout linearLayout = (LinearLayout) view;
                id = SelectionModes.optionsGroup;
                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);

                if (radioGroup != null) {

                    return new RadioGroupBinding(
                        linearLayout, loaderButton, materialButton, linearLayout, radioGroup);
                }
            }
        }
        // id still holds the last id tried; for example, a layout lacking cancelButton reports
        // that id, and the group is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(id)));
    }

    @NonNull
    public static RadioGroupBinding inflate(
        @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {

        // attachToRoot false returns the new root; a non-null viewGroup is needed when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(LayoutIds.radioGroupLayout, viewGroup, false);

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
