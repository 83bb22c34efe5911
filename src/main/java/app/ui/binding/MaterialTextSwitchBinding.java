/*
 * Binds the title and subtitle text views and the SwitchMaterial toggle of the
 * material_text_switch layout. bind requires four views, header_text included, before it builds
 * the binding, and throws naming the first one it cannot find. inflate places the layout's views
 * directly into a non-null parent and binds that parent, which getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class MaterialTextSwitchBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialTextView title;

    public final MaterialTextView subtitle;

    public final SwitchMaterial toggle;

    private final View rootView;

    private MaterialTextSwitchBinding(View rootView, MaterialTextView textView,
                                      MaterialTextView title, MaterialTextView subtitle, SwitchMaterial toggle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.toggle = toggle;
    }

    /**
     * Checks header_text, switch_title, switch_subtitle and toggle in that order. header_text must
     * exist for bind to succeed; if it is missing, the exception names header_text and no further
     * lookups run.
     */
    public static MaterialTextSwitchBinding bind(View rootView) {
        int id;
        id = IdRes.header_text;
        MaterialTextView textView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = IdRes.switch_title;
            MaterialTextView title = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = IdRes.switch_subtitle;
                MaterialTextView subtitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = IdRes.toggle;
                    SwitchMaterial toggle = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (toggle != null) {
                        return new MaterialTextSwitchBinding(rootView, textView, title, subtitle, toggle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MaterialTextSwitchBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent) {
        // parent is required because the layout's children are inflated into it and it is the root
        // that bind searches.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.material_text_switch, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
