/*
 * Binds an AppCompatEditText, a MaterialTextView, an ImageView, a TextView and a ViewSwitcher from
 * the view_switcher layout. bind resolves them by id in a fixed order and throws naming the first
 * one absent. inflate adds the layout's children into a non-null parent and binds the parent, so
 * getRoot returns the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

/**
 * Binding for LayoutIds.view_switcher.
 */
public final class ViewSwitcherBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Keeps its root, returned by getRoot.
     */
    public final AppCompatEditText editText;

    /**
     * Filled from the view with id title.
     */
    public final MaterialTextView errorTv;

    /**
     * icon and label come from switcher_icon and switcher_label.
     */
    public final ImageView icon;

    public final TextView label;

    public final ViewSwitcher switcher;

    /**
     * Holds the view passed to bind, which getRoot returns unchanged.
     */
    private final View root;

    private ViewSwitcherBinding(View root, AppCompatEditText input,
            MaterialTextView title, ImageView icon, TextView label,
            ViewSwitcher switcher) {
        this.root = root;
        this.editText = input;
        this.errorTv = title;
        this.icon = icon;
        this.label = label;
        this.switcher = switcher;
    }

    public View getRoot() {
        return root;
    }

    /**
     * The order is input, title, switcher_icon, switcher_label, switcher. Since id is updated
     * before each lookup, a layout that lacks only switcher throws with switcher's resource name
     * after four successful lookups.
     */
    public static ViewSwitcherBinding bind(View rootView) {
        int id;
        id = IdRes.input;
        AppCompatEditText input = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (input != null) {
            id = IdRes.title;
            MaterialTextView title = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = IdRes.switcher_icon;
                ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = IdRes.switcher_label;
                    TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (label != null) {
                        id = IdRes.switcher;
                        ViewSwitcher switcher = (ViewSwitcher) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (switcher != null) {
                            return new ViewSwitcherBinding(rootView, input, title, icon, label, switcher);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ViewSwitcherBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // parent must be non-null because the layout's views are added to it and it becomes the
        // bound root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.view_switcher, parent);
        return bind(parent);
    }
}
