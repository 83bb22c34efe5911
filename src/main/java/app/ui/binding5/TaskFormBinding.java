/*
 * Binds a form held in a NestedScrollView. bind looks up eight required children under the root,
 * using ViewIdRegistry ids, in this order: layout, title, subtitle, extra text, submit button,
 * progress bar, input and input layout. The first null stops the search and makes bind throw with
 * that view's name. When every lookup succeeds, it builds a binding that keeps seven of the views,
 * and getRoot returns the root.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.ViewIdRegistry;

/**
 * The fields are final and set once in the constructor, so a binding always refers to the views of
 * the one layout it was bound to.
 */
public final class TaskFormBinding implements ViewBinding {
    private final NestedScrollView rootView;

    /**
     * container is the ConstraintLayout found under taskFormLayout, not the root itself; the root
     * stays in the private rootView.
     */
    public final ConstraintLayout container;
    public final MaterialTextView titleView;
    public final TextView subtitleView;
    public final LoaderButton submitButton;
    public final ProgressBar progressBar;
    public final TextInputEditText tempPasswordText;
    public final TextInputLayout tempPasswordTil;

    /**
     * extraView is checked in bind but not stored on this binding.
     */
    private TaskFormBinding(NestedScrollView rootView, ConstraintLayout container, MaterialTextView titleView, TextView subtitleView, TextView extraView, LoaderButton submitButton, ProgressBar progressBar, TextInputEditText tempPasswordText, TextInputLayout tempPasswordTil) {
        this.rootView = rootView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.tempPasswordText = tempPasswordText;
        this.tempPasswordTil = tempPasswordTil;
    }

    public static final TaskFormBinding bind(View rootView) {
        // Each step stores the id it is about to look up before making the call, so the throw
        // after the chain names the view that failed. For example, if the progress bar is missing,
        // id is taskFormProgress and no later lookup runs.
        int id = ViewIdRegistry.taskFormLayout;
        ConstraintLayout rootLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (rootLayout != null) {
            id = ViewIdRegistry.taskFormTitle;
            MaterialTextView titleView = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ViewIdRegistry.taskFormSubtitle;
                TextView subtitleView = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = ViewIdRegistry.taskFormExtra;
                    // This view must be present for bind to succeed, even though the binding drops
                    // it after construction.
                    TextView extraView = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (extraView != null) {
                        id = ViewIdRegistry.taskFormSubmit;
                        LoaderButton submitButton = (LoaderButton)ViewBindings.findChildViewById(rootView, id);
                        if (submitButton != null) {
                            id = ViewIdRegistry.taskFormProgress;
                            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = ViewIdRegistry.taskFormInput;
                                TextInputEditText inputField = (TextInputEditText)ViewBindings.findChildViewById(rootView, id);
                                if (inputField != null) {
                                    id = ViewIdRegistry.taskFormInputLayout;
                                    TextInputLayout inputLayout = (TextInputLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (inputLayout != null) {
                                        // The root is cast to NestedScrollView only after every
                                        // child was found. A root of another type fails here with
                                        // ClassCastException rather than with the missing-view
                                        // error.
                                        return new TaskFormBinding((NestedScrollView)rootView, rootLayout, titleView, subtitleView, extraView, submitButton, progressBar, inputField, inputLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only through a null lookup; the message joins the fixed text with the resource
        // name of the failed id, so the caller learns which view the layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public NestedScrollView getRoot() {
        // Returns the same view that was passed to bind, as a NestedScrollView.
        return rootView;
    }
}
