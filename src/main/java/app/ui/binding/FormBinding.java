/*
 * Binds the form layout, whose root must be a ConstraintLayout, to three AppCompatEditText inputs,
 * three labels, two other text views and one divider view. bind walks nine ids in a fixed order
 * and throws on the first missing one. It casts the root only after all nine are found. inflate
 * inflates the layout as its own subtree, adds it to the parent only on request, and binds the
 * inflated root. getRoot therefore returns that inflated view rather than the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

/**
 * Binding for LayoutIds.form.
 */
public final class FormBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Set from the view with id form_title; dividerDayYear below comes from form_subtitle.
     */
    public final TextView dividerMonthDay;

    public final TextView dividerDayYear;

    /**
     * The three edit fields come from first_input, second_input and third_input in that order, and
     * the three labels below come from first_label, second_label and third_label.
     */
    public final AppCompatEditText edtMonth;

    public final AppCompatEditText edtDay;

    public final AppCompatEditText edtYear;

    public final TextView labelMonth;

    public final TextView labelDate;

    public final TextView labelYear;

    public final View divider;

    /**
     * Typed as View, although bind only ever passes in a ConstraintLayout through the constructor.
     */
    private final View rootView;

    private FormBinding(ConstraintLayout rootView, TextView titleText,
            TextView subtitleText, AppCompatEditText firstInput,
            AppCompatEditText secondInput, AppCompatEditText thirdInput,
            TextView firstLabel, TextView secondLabel,
            TextView thirdLabel,
            View divider) {
        this.rootView = rootView;
        this.dividerMonthDay = titleText;
        this.dividerDayYear = subtitleText;
        this.edtMonth = firstInput;
        this.edtDay = secondInput;
        this.edtYear = thirdInput;
        this.labelMonth = firstLabel;
        this.labelDate = secondLabel;
        this.labelYear = thirdLabel;
        this.divider = divider;
    }

    /**
     * Checks form_title, form_subtitle, the three inputs, the three labels and divider, in that
     * order. A null at any step leaves id on that step's value, so the exception message names
     * exactly that view; for example, it names third_label when the first seven views exist.
     */
    public static FormBinding bind(View rootView) {
        int id;
        id = IdRes.form_title;
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = IdRes.form_subtitle;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = IdRes.first_input;
                AppCompatEditText firstInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (firstInput != null) {
                    id = IdRes.second_input;
                    AppCompatEditText secondInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (secondInput != null) {
                        id = IdRes.third_input;
                        AppCompatEditText thirdInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (thirdInput != null) {
                            id = IdRes.first_label;
                            TextView firstLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (firstLabel != null) {
                                id = IdRes.second_label;
                                TextView secondLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (secondLabel != null) {
                                    id = IdRes.third_label;
                                    TextView thirdLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (thirdLabel != null) {
                                        id = IdRes.divider;
                                        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (divider != null) {
                                            // The cast runs only after every child is found, so a
                                            // root that is not a ConstraintLayout fails here with
                                            // a ClassCastException rather than the missing-view
                                            // error.
                                            return new FormBinding((ConstraintLayout) rootView,
                                                    titleText, subtitleText, firstInput, secondInput,
                                                    thirdInput, firstLabel, secondLabel, thirdLabel,
                                                    divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int layout = LayoutIds.form;

        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view, so parent may be null here. The returned value is the layout's
        // own top view.
        View root = inflater.inflate(layout, parent, false);

        // The view is added by hand only when requested, and in that case a non-null parent is
        // needed for addView.
        if (attachToParent) {
            parent.addView(root);
        }

        // Binds the inflated root, not parent, so getRoot returns the form's own view.
        return bind(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
