/*
 * Binds a LinearLayout-rooted layout that holds two MaterialTextViews. inflate builds
 * LayoutIds.twoText and passes it to bind. bind finds the subtitle and then the view under
 * ViewIds.heading, which it stores as title, and throws with the resource name of the first one
 * missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.help.viewmodel.LayoutIds;
import app.help.viewmodel.ViewIds;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView title;

    private TwoTextBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView subtitle,
                           @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root. A true attachToParent
        // needs a non-null parent, or addView throws.
        View view = inflater.inflate(LayoutIds.twoText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TwoTextBinding.bind(view);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // The subtitle is checked first, so if both views are absent the message names
        // ViewIds.subtitle.
        int id = ViewIds.subtitle;
        MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle != null) {
            id = ViewIds.heading;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The root is cast to LinearLayout; any other root type fails with a
                // ClassCastException.
                return new TwoTextBinding((LinearLayout) rootView, subtitle, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
