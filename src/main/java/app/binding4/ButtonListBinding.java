/*
 * Turns an already inflated layout whose root is a FrameLayout into typed references to a button,
 * a RecyclerView, a LinearLayout and a ProgressBar. The static bind method looks up every required
 * child by an id constant from ChecklistDefaults, and only when all lookups succeed does it build
 * the instance through the private constructor. Callers then read the public fields, and getRoot
 * returns the root view they passed in.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.checklist.state.ChecklistDefaults;

public final class ButtonListBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progressBar;

    private ButtonListBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button, @NonNull RecyclerView recyclerView, @NonNull LinearLayout container, @NonNull ProgressBar progressBar, @NonNull MaterialTextView toolbarTitle) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.container = container;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ButtonListBinding bind(@NonNull View rootView) {
        // Set before every lookup, so when the chain stops, id still names the view that was not
        // found, which the error message below reports.
        int id;
        id = ChecklistDefaults.listButton;
        MaterialButton button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // The lookups are nested, so the first null result skips all later lookups and drops
        // straight to the failure path.
        if (button != null) {
            id = ChecklistDefaults.buttonList;
            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ChecklistDefaults.listContainer;
                LinearLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = ChecklistDefaults.progressBar;
                    ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = ChecklistDefaults.toolbarTitle;
                        MaterialTextView toolbarTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (toolbarTitle != null) {
                            // Five lookups succeeded; the root cast throws ClassCastException when
                            // the layout's root is not a FrameLayout.
                            return new ButtonListBinding((FrameLayout) rootView, button, recyclerView, container, progressBar, toolbarTitle);
                        }
                    }
                }
            }
        }
        // Reached on any failed lookup; getResourceName turns the stored id into its
        // package:type/entry name for the message, and it throws Resources.NotFoundException
        // instead if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
