/*
 * Binds an info layout rooted in a ConstraintLayout to an icon and three text views, and can also
 * inflate that layout itself. The inflate overloads create the view from IdleState.infoLayout,
 * attach it to a parent if asked, and pass it to bind. bind checks the root type, looks up the
 * children in a fixed, nested order and throws a NullPointerException naming the first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import app.checklist.state.ChecklistDefaults;
import app.checklist.state.IdleState;

public final class InfoBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final MaterialTextView footerText;

    private InfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout infoContainer, @NonNull Guideline guideline, @NonNull AppCompatImageView icon, @NonNull MaterialTextView titleText, @NonNull MaterialTextView detailText, @NonNull MaterialTextView footerText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @NonNull
    public static InfoBinding bind(@NonNull View rootView) {
        int id;
        // The root is cast before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every child exists.
        ConstraintLayout infoContainer = (ConstraintLayout) rootView;
        id = ChecklistDefaults.guideline;
        // A Guideline is a zero-size ConstraintLayout helper that other views constrain against.
        // It must be present for bind to succeed.
        Guideline guideline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = ChecklistDefaults.infoIcon;
            AppCompatImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = ChecklistDefaults.infoTitle;
                MaterialTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ChecklistDefaults.detailText;
                    MaterialTextView detailText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        id = ChecklistDefaults.footerText;
                        MaterialTextView footerText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (footerText != null) {
                            // The root is passed twice, so the container handed to the constructor
                            // is the same object as the root.
                            return new InfoBinding(infoContainer, infoContainer, guideline, icon, titleText, detailText, footerText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters declared on the layout's root are not
        // resolved against any parent and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attach set to false lets the parent build layout
        // params for the root, while attachment is left to the next line.
        View root = inflater.inflate(IdleState.infoLayout, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        // bind runs after attaching, so a layout missing a required child can leave the new view
        // added to parent when bind throws.
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
