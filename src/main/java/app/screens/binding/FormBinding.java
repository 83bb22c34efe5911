/*
 * Checks a scrolling form for an input field with a button, two buttons, three linear layouts, a
 * constraint container and three text views, and exposes most of them as public fields. bind looks
 * up ten IDs in a fixed order, each nested inside the success of the one before. The first missing
 * view ends the chain and is named in a NullPointerException.
 */
package app.screens.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.EditTextWithButton;
import com.google.android.material.button.MaterialButton;

import app.resources2.IdRes;

public final class FormBinding implements ViewBinding {
    private final ScrollView root;
    /**
     * Field names do not match the layout IDs: firstLayout is found by IdRes.buttonsLayout,
     * firstLabel by IdRes.heading, secondLayout by IdRes.footerLayout, container by
     * IdRes.constraintContainer, firstHint by IdRes.hint and secondHint by IdRes.title.
     */
    public final ConstraintLayout container;
    public final LinearLayout firstLayout;
    public final TextView firstHint;
    public final TextView firstLabel;
    public final MaterialButton primaryButton;
    public final EditTextWithButton inputField;
    public final LinearLayout secondLayout;
    public final MaterialButton secondaryButton;
    public final TextView secondHint;

    /**
     * Only bind calls this, and the parameters come in the order bind finds the views, not the
     * order the fields are declared, so check both places when adding or reordering a view.
     */
    private FormBinding(ScrollView rootView, EditTextWithButton inputField, LinearLayout formLayout, MaterialButton primaryButton, MaterialButton secondaryButton, LinearLayout firstLayout, TextView firstLabel, LinearLayout secondLayout, ConstraintLayout container, TextView firstHint, TextView secondHint) {
        this.root = rootView;
        this.inputField = inputField;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstLayout = firstLayout;
        this.firstLabel = firstLabel;
        this.secondLayout = secondLayout;
        this.container = container;
        this.firstHint = firstHint;
        this.secondHint = secondHint;
    }

    public static FormBinding bind(View rootView) {
        // id tracks the lookup in progress, so on failure it names the first view that is absent.
        // For example, if the first nine views are found but IdRes.title is missing, id still
        // holds IdRes.title when the chain ends, and that name appears in the message.
        int id = IdRes.inputField;
        // The view under IdRes.inputField must be an EditTextWithButton, and a plain text field
        // with that ID would throw ClassCastException here.
        EditTextWithButton inputField = (EditTextWithButton)ViewBindings.findChildViewById(rootView, id);
        if (inputField != null) {
            id = IdRes.formLayout;
            LinearLayout formLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (formLayout != null) {
                id = IdRes.primaryButton;
                MaterialButton primaryButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = IdRes.secondaryButton;
                    MaterialButton secondaryButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        id = IdRes.buttonsLayout;
                        LinearLayout firstLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                        if (firstLayout != null) {
                            id = IdRes.heading;
                            TextView firstLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (firstLabel != null) {
                                id = IdRes.footerLayout;
                                LinearLayout secondLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                if (secondLayout != null) {
                                    id = IdRes.constraintContainer;
                                    // The container is the one lookup cast to ConstraintLayout, so
                                    // the view with this ID must be of that class or a subclass of
                                    // it.
                                    ConstraintLayout container = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (container != null) {
                                        id = IdRes.hint;
                                        TextView firstHint = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (firstHint != null) {
                                            id = IdRes.title;
                                            TextView secondHint = (TextView)ViewBindings.findChildViewById(rootView, id);
                                            if (secondHint != null) {
                                                // Every child check passed by this point, and the
                                                // cast requires the layout's top view to be a
                                                // ScrollView.
                                                return new FormBinding((ScrollView)rootView, inputField, formLayout, primaryButton, secondaryButton, firstLayout, firstLabel, secondLayout, container, firstHint, secondHint);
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

        // getResourceName turns id into its full resource name so the message shows which required
        // view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public ScrollView getRoot() {
        return this.root;
    }
}
