/*
 * Wraps a form layout rooted in a ScrollView and exposes its required children as typed fields.
 * inflate builds the layout, optionally adds it to a parent, and always finishes in bind. bind
 * looks up fifteen children in a fixed order and stops at the first absent one with an exception
 * naming that id. Only when every child is present does it cast the root and hand all the views to
 * the private constructor. The fields are final and set once, so a binding reflects exactly the
 * views found at bind time.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.calnovex.core.view.IconEditTextDataView;
import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewBindings;
import food.list.LayoutIds;
import food.list.SelectionModes;

public final class FormBinding implements ViewBinding {

    /**
     * Private; reachable only through getRoot.
     */
    private final ScrollView root;
    public final IconEditTextDataView addressField;
    public final IconEditTextDataView cityField;
    public final IconEditTextDataView emailField;
    public final IconEditTextDataView nameField;
    public final IconEditTextDataView phoneField;
    public final IconEditTextDataView zipField;
    public final LinearLayout container;
    public final LoaderButton submitButton;
    /**
     * hintView is filled from the textLabel id and titleView from formTitleView, so field names do
     * not match their ids one to one.
     */
    public final MaterialTextView hintView;
    public final MaterialTextView labelView;
    public final MaterialTextView summaryView;
    public final MaterialTextView titleView;
    public final TextInputEditText commentInput;
    public final TextInputEditText noteInput;

    /**
     * Parameters follow bind's lookup order rather than field order; the fourth MaterialTextView,
     * found under labelThree, is accepted but kept in no field.
     */
    private FormBinding(
        ScrollView scrollView,
        LoaderButton loaderButton,
        MaterialTextView materialTextView,
        IconEditTextDataView iconEditTextDataView,
        IconEditTextDataView iconEditTextDataView2,
        IconEditTextDataView iconEditTextDataView3,
        MaterialTextView materialTextView2,
        LinearLayout linearLayout,
        MaterialTextView materialTextView3,
        TextInputEditText textInputEditText,
        MaterialTextView materialTextView4,
        IconEditTextDataView iconEditTextDataView4,
        IconEditTextDataView iconEditTextDataView5,
        IconEditTextDataView iconEditTextDataView6,
        MaterialTextView materialTextView5,
        TextInputEditText textInputEditText2) {

        this.root = scrollView;
        this.submitButton = loaderButton;
        this.titleView = materialTextView;
        this.nameField = iconEditTextDataView;
        this.emailField = iconEditTextDataView2;
        this.phoneField = iconEditTextDataView3;
        this.labelView = materialTextView2;
        this.container = linearLayout;
        this.hintView = materialTextView3;
        this.noteInput = textInputEditText;
        this.addressField = iconEditTextDataView4;
        this.cityField = iconEditTextDataView5;
        this.zipField = iconEditTextDataView6;
        this.summaryView = materialTextView5;
        this.commentInput = textInputEditText2;
    }

    /**
     * Every child is required: fifteen lookups run in sequence, each nested inside the previous
     * null check, so a binding exists only when all are found.
     */
    public static FormBinding bind(View view) {
        // id is reassigned before each lookup, so after a failed one it still holds the missing
        // child's id for the exception message.
        int id = SelectionModes.submitButton;
        // Each cast assumes the widget type under that id; a different widget raises
        // ClassCastException here rather than the missing-view error.
        LoaderButton loaderButton = (LoaderButton) ViewBindings.findChildViewById(view, id);

        if (loaderButton != null) {
            id = SelectionModes.formTitleView;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);

            if (materialTextView != null) {
                id = SelectionModes.nameField;
                IconEditTextDataView iconEditTextDataView = (IconEditTextDataView) ViewBindings.findChildViewById(view, id);

                if (iconEditTextDataView != null) {
                    id = SelectionModes.emailField;
                    IconEditTextDataView iconEditTextDataView2 = (IconEditTextDataView) ViewBindings.findChildViewById(view, id);

                    if (iconEditTextDataView2 != null) {
                        id = SelectionModes.phoneField;
                        IconEditTextDataView iconEditTextDataView3 = (IconEditTextDataView) ViewBindings.findChildViewById(view, id);

                        if (iconEditTextDataView3 != null) {
                            id = SelectionModes.labelView;
                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                            if (materialTextView2 != null) {
                                id = SelectionModes.container;
                                // container must be a LinearLayout or subclass; any other
                                // ViewGroup under that id fails this cast.
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                if (linearLayout != null) {
                                    id = SelectionModes.textLabel;
                                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                    if (materialTextView3 != null) {
                                        id = SelectionModes.noteInput;
                                        // noteInput and commentInput must both be
                                        // TextInputEditText; an AppCompatEditText or plain
                                        // EditText that is not one would fail the cast.
                                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                                        if (textInputEditText != null) {
                                            id = SelectionModes.labelThree;
                                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                            if (materialTextView4 != null) {
                                                id = SelectionModes.addressField;
                                                IconEditTextDataView iconEditTextDataView4 = (IconEditTextDataView) ViewBindings.findChildViewById(view, id);

                                                if (iconEditTextDataView4 != null) {
                                                    id = SelectionModes.cityField;
                                                    IconEditTextDataView iconEditTextDataView5 = (IconEditTextDataView) ViewBindings.findChildViewById(view, id);

                                                    if (iconEditTextDataView5 != null) {
                                                        id = SelectionModes.zipField;
                                                        IconEditTextDataView iconEditTextDataView6 = (IconEditTextDataView) ViewBindings.findChildViewById(view, id);

                                                        if (iconEditTextDataView6 != null) {
                                                            id = SelectionModes.summaryView;
                                                            MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                                            if (materialTextView5 != null) {
                                                                id = SelectionModes.commentInput;
                                                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                                                                if (textInputEditText2 != null) {

                                                                    // The root is cast only after all children are
                                                                    // found, so a root that is not a ScrollView shows up
                                                                    // as ClassCastException, never as a missing id.
                                                                    return new FormBinding(
                                                                        (ScrollView) view, loaderButton, materialTextView, iconEditTextDataView, iconEditTextDataView2,
                                                                            iconEditTextDataView3, materialTextView2, linearLayout, materialTextView3, textInputEditText,
                                                                            materialTextView4, iconEditTextDataView4, iconEditTextDataView5, iconEditTextDataView6,
                                                                            materialTextView5, textInputEditText2);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any null lookup. For example, if submitButton and formTitleView are found
        // but nameField is not, id holds nameField's value and the message ends with its resource
        // name; later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(id)));
    }

    /**
     * The only inflate overload here; passing a parent with attachToParent false still lets the
     * inflater derive layout params from that parent.
     */
    public static FormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {

        // Inflating with attachToRoot false returns the new root itself instead of the parent,
        // which bind needs.
        View inflate = layoutInflater.inflate(LayoutIds.formLayout, viewGroup, false);

        // Adding is done by hand so the child is attached before binding; a non-null viewGroup is
        // required when attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }

        return bind(inflate);
    }

    /**
     * Returns the same ScrollView bind received, typed more narrowly than ViewBinding's View.
     */
    public ScrollView getRoot() {
        return this.root;
    }
}
