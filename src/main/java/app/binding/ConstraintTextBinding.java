/*
 * Binds a ConstraintLayout row with three required children (a MaterialTextView, a TextView and an
 * ImageView) and can inflate that row itself. inflate creates the view and hands it to bind, which
 * checks each child id in turn and either builds the binding or throws naming the first missing
 * id. The root view is stored twice, as the private root and as the public rowContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import binding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class ConstraintTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final ConstraintLayout rowContainer;

    private ConstraintTextBinding(ConstraintLayout rootView, MaterialTextView materialTextView, TextView textView, ImageView imageView, ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.titleText = materialTextView;
        this.subtitleText = textView;
        this.iconImage = imageView;
        this.rowContainer = rootLayout;
    }

    public static ConstraintTextBinding bind(View view) {
        int id = ViewIds.materialTextView;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (materialTextView != null) {
            id = ViewIds.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ViewIds.imageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    // rootView and rowContainer receive the same cast object, so both refer to the
                    // root layout itself rather than to a separate child.
                    return new ConstraintTextBinding((ConstraintLayout) view, materialTextView, textView, imageView, (ConstraintLayout) view);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ConstraintTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new layout's own root, which bind needs,
        // while the parent still supplies layout params; attaching happens afterwards only on
        // request, and a true attachToParent needs a non-null viewGroup because addView is called
        // on it directly.
        View view = layoutInflater.inflate(LayoutIds.resLayoutConstraintText, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
