/*
 * Binds a ConstraintLayout-rooted layout and keeps its recycler, title text, search view and
 * content group as fields. bind checks six children in order and throws naming the first missing
 * id. Only when all six exist is the root cast and the constructor called.
 */
package ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovex.core.view.DbSearchView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewBindings;
import food.list.SelectionModes;

public final class SearchBinding implements ViewBinding {

    private final ConstraintLayout constraintLayout;

    /**
     * contentGroup, titleView, searchView and recyclerView are filled from the contentGroup,
     * searchTitleView, searchView and recyclerView ids.
     */
    public final Group contentGroup;
    public final MaterialTextView titleView;
    public final DbSearchView searchView;
    public final RecyclerView recyclerView;

    /**
     * The progress bar and footer label are required by bind but not stored.
     */
    private SearchBinding(
        ConstraintLayout constraintLayout,
        RecyclerView recyclerView,
        MaterialTextView materialTextView,
        ProgressBar progressBar,
        DbSearchView dbSearchView,
        Group group,
        MaterialTextView materialTextView2) {
        this.constraintLayout = constraintLayout;

        this.recyclerView = recyclerView;
        this.titleView = materialTextView;
        this.searchView = dbSearchView;
        this.contentGroup = group;
    }

    public static SearchBinding bind(View view) {
        // id tracks the lookup in progress so the exception can name whichever child was missing.
        int id = SelectionModes.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);

        if (recyclerView != null) {
            id = SelectionModes.searchTitleView;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);

            if (materialTextView != null) {
                id = SelectionModes.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);

                if (progressBar != null) {
                    id = SelectionModes.searchView;
                    DbSearchView dbSearchView = (DbSearchView) ViewBindings.findChildViewById(view, id);

                    if (dbSearchView != null) {
                        id = SelectionModes.contentGroup;
                        // Group is the ConstraintLayout helper type; a different view under
                        // contentGroup fails this cast.
                        Group group = (Group) ViewBindings.findChildViewById(view, id);

                        if (group != null) {
                            id = SelectionModes.footerLabelView;
                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                            if (materialTextView2 != null) {

                                // The root cast follows all six lookups, so a root of another
                                // class throws ClassCastException only after every child is found.
                                return new SearchBinding(
                                    (ConstraintLayout) view, recyclerView, materialTextView, progressBar, dbSearchView,
                                        group, materialTextView2);
                            }
                        }
                    }
                }
            }
        }
        // For example, with recyclerView and searchTitleView present but progressBar absent, id
        // holds progressBar and the last three lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return constraintLayout;
    }
}
