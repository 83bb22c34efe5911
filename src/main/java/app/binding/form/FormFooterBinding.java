/*
 * Binds a footer layout either from an existing view or by inflating it into a parent. bind looks
 * up four required children in order and throws, naming the first missing id. inflate adds the
 * layout's views under the parent and then binds the parent itself, so getRoot() returns that
 * parent rather than a view created from the layout.
 */
package app.binding.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import app.selterio.LayoutResources;
import formres.ViewIds;

public final class FormFooterBinding implements ViewBinding {

    private final View rootView;

    public final TextView footerText;

    public final ImageView leftIcon;

    public final TextView rightText;

    /**
     * footerText takes the view found under footer_text, leftIcon the one under toggle_icon and
     * rightText the one under helper_text.
     */
    private FormFooterBinding(View rootView, ImageView formFooterCardIcon1, TextView formFooterCardText1,
                              ImageView formFooterCardIcon2, TextView formFooterCardText2) {
        this.rootView = rootView;
        this.footerText = formFooterCardText1;
        this.leftIcon = formFooterCardIcon2;
        this.rightText = formFooterCardText2;
    }

    public static FormFooterBinding bind(View rootView) {
        // id is updated before every lookup so that the failure message below names the first
        // absent view.
        int id;
        id = ViewIds.footer_icon;
        ImageView formFooterCardIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (formFooterCardIcon1 != null) {
            id = ViewIds.footer_text;
            TextView formFooterCardText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (formFooterCardText1 != null) {
                id = ViewIds.toggle_icon;
                ImageView formFooterCardIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (formFooterCardIcon2 != null) {
                    id = ViewIds.helper_text;
                    TextView formFooterCardText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (formFooterCardText2 != null) {
                        FormFooterBinding formFooterBinding = new FormFooterBinding(rootView, formFooterCardIcon1, formFooterCardText1, formFooterCardIcon2, formFooterCardText2);
                        return formFooterBinding;
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout is merged into the parent, so the parent is bound as the root.
    public static FormFooterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here with the message "parent" before anything is inflated;
        // inflate(int, ViewGroup) with a non-null parent attaches the new views to it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutResources.form_footer, parent);
        FormFooterBinding formFooterBinding = bind(parent);
        return formFooterBinding;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
