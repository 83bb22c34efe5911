/*
 * Binds a NestedScrollView root to its one required LinearLayout child, found under
 * Ids.linearContentId; bind takes an already inflated view.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import app.activities.Ids;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearScrollBinding implements ViewBinding {
    private final NestedScrollView rootView;

    @NonNull public final LinearLayout content;

    /**
     * The root is cast-checked by bind and returned by getRoot.
     */
    private LinearScrollBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @NonNull
    public static LinearScrollBinding bind(@NonNull View view) {

        int id = Ids.linearContentId;
        // With a single child there is no labeled block: a null lookup throws at once, naming that
        // id's resource.
        LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Casts the root only after the child is found, so a root of another type throws
        // ClassCastException here.
        return new LinearScrollBinding((NestedScrollView) view, content);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
