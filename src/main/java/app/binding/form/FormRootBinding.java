/*
 * Binds or inflates a layout that has only a ConstraintLayout root and no child views to look up,
 * so bind reduces to a null check and a cast.
 */
package app.binding.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.selterio.LayoutResources;

public final class FormRootBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    private FormRootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static FormRootBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new FormRootBinding((ConstraintLayout) rootView);
    }

    public static FormRootBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false inflates the layout without parent-generated
        // layout params.
        return inflate(inflater, null, false);
    }

    public static FormRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets the parent supply layout params, while
        // attaching is done separately with addView; parent must therefore be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutResources.form_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        FormRootBinding formRootBinding = bind(root);
        return formRootBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
