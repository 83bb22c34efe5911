/*
 * Binds a ConstraintLayout-rooted layout with three required TextViews. bind looks them up in
 * order, throws naming the first missing id, and casts the root only after all three exist.
 * inflate builds the layout and always ends in bind.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewBindings;
import food.list.LayoutIds;
import food.list.SelectionModes;

public final class ThreeLabelBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    /**
     * The fifth parameter receives the root a second time and is not stored.
     */
    private ThreeLabelBinding(
        @NonNull ConstraintLayout constraintLayout,
        @NonNull TextView textView,
        @NonNull TextView textView2,
        @NonNull TextView textView3,
        @NonNull ConstraintLayout constraintLayout2) {

        this.root = constraintLayout;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
    }

    @NonNull
    public static ThreeLabelBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so the exception names the label that was missing,
        // for example secondLabel when only firstLabel exists.
        int id = SelectionModes.firstLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);

        if (textView != null) {
            id = SelectionModes.secondLabel;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);

            if (textView2 != null) {
                id = SelectionModes.thirdLabel;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);

                if (textView3 != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;

                    // constraintLayout fills both the root and the unused last parameter.
                    return new ThreeLabelBinding(
                        constraintLayout, textView, textView2, textView3, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(id)));
    }

    @NonNull
    public static ThreeLabelBinding inflate(
        @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {

        // attachToRoot false returns the inflated root itself; the parent, if given, only supplies
        // layout params.
        View inflate = layoutInflater.inflate(LayoutIds.threeLabelLayout, viewGroup, false);

        // A non-null viewGroup is needed when attachToParent is true; attaching happens before
        // bind.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }

        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
