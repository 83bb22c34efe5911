/*
 * Binds a list screen with a FrameLayout root that holds a progress bar, a RecyclerView, an action
 * button, a content LinearLayout and a message text. inflate builds the view from
 * HistoryLayoutIds.recyclerButton and hands it to bind, which requires all five children. The
 * extra getters return some of those same views under other names, so each view can be reached two
 * ways.
 */
package app.screens.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.HistoryLayoutIds;
import app.resources2.IdRes;

public final class RecyclerButtonBinding implements ViewBinding {
    private final FrameLayout root;
    public final MaterialButton actionButton;
    /**
     * contentLayout is found by IdRes.container and titleView by IdRes.messageText, and
     * getEmptyView returns the same object as contentLayout.
     */
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    private RecyclerButtonBinding(FrameLayout rootView, ProgressBar progressBar, RecyclerView recyclerView, MaterialButton actionButton, LinearLayout contentLayout, TextView titleView) {
        this.root = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    public static RecyclerButtonBinding bind(View rootView) {
        // progressBar is found by IdRes.loadingProgress. id follows each lookup, so if the
        // progress bar is present but IdRes.recyclerView is not, the exception names
        // IdRes.recyclerView.
        int id = IdRes.loadingProgress;
        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = IdRes.recyclerView;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = IdRes.actionButton;
                MaterialButton actionButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = IdRes.container;
                    LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = IdRes.messageText;
                        TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            // The cast requires the layout's top view to be a FrameLayout.
                            return new RecyclerButtonBinding((FrameLayout)rootView, progressBar, recyclerView, actionButton, contentLayout, titleView);
                        }
                    }
                }
            }
        }

        // Reached only when one of the five lookups returned null, and the message carries that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static RecyclerButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout params for it, but the view is
        // attached only by addView below, so parent must be non-null when attachToParent is true.
        View view = inflater.inflate(HistoryLayoutIds.recyclerButton, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        // bind runs after any addView, so if a child is missing the exception is thrown with the
        // view already added to parent.
        return bind(view);
    }

    public FrameLayout getRoot() {
        return this.root;
    }

    /** The appointmentsRv of the screens that use this binding. */
    public RecyclerView getAppointmentsRv() {
        return recyclerView;
    }

    /** The appointHomeProgressBar of the screens that use this binding. */
    public ProgressBar getAppointHomeProgressBar() {
        return progressBar;
    }

    /** The emptyView of the screens that use this binding. */
    public LinearLayout getEmptyView() {
        return contentLayout;
    }
}
