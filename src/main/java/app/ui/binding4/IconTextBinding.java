/*
 * Binds a LinearLayout-rooted layout that holds an icon and a label. Both inflate overloads
 * inflate LayoutIds.iconText and pass the result to bind. bind finds the icon and then the label
 * by ViewIds, and throws with the resource name of the first one missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.help.viewmodel.LayoutIds;
import app.help.viewmodel.ViewIds;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView label;

    private IconTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
                            @NonNull MaterialTextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        // This short form inflates with no parent and does not attach, so the caller must add
        // getRoot() to a view hierarchy itself.
        return IconTextBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root. A true attachToParent with
        // a null parent throws at addView.
        View view = inflater.inflate(LayoutIds.iconText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return IconTextBinding.bind(view);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // The icon is checked first, so a layout missing both views reports ViewIds.icon.
        int id = ViewIds.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ViewIds.label;
            MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                // The root is cast to LinearLayout; any other root type fails with a
                // ClassCastException.
                return new IconTextBinding((LinearLayout) rootView, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
