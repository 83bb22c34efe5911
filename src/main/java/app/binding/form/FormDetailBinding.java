/*
 * Binds a detail row whose root is a ConstraintLayout. bind looks up four required child views by
 * id in a fixed order and stops at the first one that is absent; otherwise it builds the binding
 * from them. Callers then read the label, value and icon views through public final fields, and
 * the root through getRoot().
 */
package app.binding.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import formres.ViewIds;

public final class FormDetailBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView labelText;

    public final TextView valueText;

    public final ImageView iconView;

    /**
     * labelText is filled from detail_title, valueText from detail_value and iconView from
     * detail_icon; the detail_highlight view must also be found for bind to succeed.
     */
    private FormDetailBinding(ConstraintLayout rootView, TextView formDetailTitle, TextView formDetailValue,
                              ImageView formDetailIcon, AppCompatImageView formDetailValuehighight) {
        this.rootView = rootView;
        this.labelText = formDetailTitle;
        this.valueText = formDetailValue;
        this.iconView = formDetailIcon;
    }

    public static FormDetailBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a null result it still holds the missing
        // view's id for the message below.
        int id;
        id = ViewIds.detail_title;
        TextView formDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (formDetailTitle != null) {
            id = ViewIds.detail_value;
            TextView formDetailValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (formDetailValue != null) {
                id = ViewIds.detail_icon;
                ImageView formDetailIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (formDetailIcon != null) {
                    id = ViewIds.detail_highlight;
                    AppCompatImageView formDetailValuehighight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (formDetailValuehighight != null) {
                        FormDetailBinding formDetailBinding = new FormDetailBinding((ConstraintLayout) rootView, formDetailTitle, formDetailValue, formDetailIcon, formDetailValuehighight);
                        return formDetailBinding;
                    }
                }
            }
        }

        // Example: if detail_value is absent, id is ViewIds.detail_value and getResourceName
        // supplies its package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
