/*
 * Binds a ScrollView-rooted layout with a container, a title, an icon, a secondary icon and a
 * frame. inflate builds LayoutIds.scrollLayout and hands it to bind. bind looks up the five
 * children in a fixed order and throws with the resource name of the first one missing. The
 * constructor receives the secondary icon but keeps no field for it, so that view must exist yet
 * is not exposed by the binding.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.help.viewmodel.LayoutIds;
import app.help.viewmodel.ViewIds;

public final class ScrollLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; being private, it is reached only through that method.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final MaterialTextView title;

    private ScrollLayoutBinding(@NonNull ScrollView rootView, @NonNull LinearLayout container,
                                @NonNull MaterialTextView title, @NonNull AppCompatImageView icon,
                                @NonNull AppCompatImageView secondaryIcon, @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.icon = icon;
        this.frame = frame;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root. A true attachToParent
        // needs a non-null parent, or addView throws.
        View view = inflater.inflate(LayoutIds.scrollLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ScrollLayoutBinding.bind(view);
    }

    @NonNull
    public static ScrollLayoutBinding bind(@NonNull View rootView) {
        // Lookups run in the order container, title, icon, secondaryIcon, frame. For example, if
        // title and frame are both missing, the exception names ViewIds.title, because checking
        // stops at the first null.
        int id = ViewIds.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = ViewIds.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = ViewIds.icon;
                AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = ViewIds.secondaryIcon;
                    AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryIcon != null) {
                        id = ViewIds.frame;
                        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
                        if (frame != null) {
                            // The root is cast to ScrollView; any other root type fails with a
                            // ClassCastException.
                            return new ScrollLayoutBinding((ScrollView) rootView, container, title, icon,
                                    secondaryIcon, frame);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
