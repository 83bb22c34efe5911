/*
 * Binds the checklist detail screen, a ConstraintLayout holding a title, an icon, a Group, a
 * subtitle and a RecyclerView. bind looks up the five children in a fixed, nested order. It throws
 * a NullPointerException naming the first id it cannot find, and otherwise builds the binding
 * through the private constructor. The title and icon ids match those used by DetailBinding.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.checklist.state.ChecklistDefaults;

public final class FragmentChecklistDetailBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView title;

    /**
     * A ConstraintLayout Group; changing its visibility applies to every view it references.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentChecklistDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView title, @NonNull AppCompatImageView icon, @NonNull Group group, @NonNull MaterialTextView subtitle, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.title = title;
        this.group = group;
        this.subtitle = subtitle;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentChecklistDetailBinding bind(@NonNull View rootView) {
        // Tracks the most recently requested id, so the error message reports the view that ended
        // the chain.
        int id;
        id = ChecklistDefaults.title;
        MaterialTextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = ChecklistDefaults.icon;
            AppCompatImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            // The icon must exist for bind to succeed, but no field exposes it.
            if (icon != null) {
                id = ChecklistDefaults.group;
                Group group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (group != null) {
                    id = ChecklistDefaults.subtitle;
                    MaterialTextView subtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = ChecklistDefaults.recyclerView;
                        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new FragmentChecklistDetailBinding((ConstraintLayout) rootView, title, icon, group, subtitle, recyclerView);
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName throws Resources.NotFoundException if
        // the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
