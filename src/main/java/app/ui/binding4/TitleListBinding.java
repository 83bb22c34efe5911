/*
 * Binds a LinearLayout-rooted layout that holds a title and a RecyclerView. Both inflate overloads
 * inflate LayoutIds.titleList and pass the result to bind. bind finds the title and then the
 * RecyclerView by ViewIds, and throws with the resource name of the first one missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.help.viewmodel.LayoutIds;
import app.help.viewmodel.ViewIds;

public final class TitleListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView title;

    private TitleListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
                             @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleListBinding inflate(@NonNull LayoutInflater inflater) {
        // This short form inflates with no parent and does not attach, so the caller must add
        // getRoot() to a view hierarchy itself.
        return TitleListBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static TitleListBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root. A true attachToParent
        // needs a non-null parent, or addView throws.
        View view = inflater.inflate(LayoutIds.titleList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TitleListBinding.bind(view);
    }

    @NonNull
    public static TitleListBinding bind(@NonNull View rootView) {
        // The title is checked before recyclerView, so a layout missing both reports
        // ViewIds.title.
        int id = ViewIds.title;
        MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The constructor takes recyclerView before title, the reverse of the lookup
                // order. The root must be a LinearLayout, or the cast throws.
                return new TitleListBinding((LinearLayout) rootView, recyclerView, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
