/*
 * Binds a FrameLayout root to an endless-loading list and a progress bar, both found by ID under
 * it. bind checks the list first and then the progress bar. It returns the binding only when both
 * exist and otherwise throws with the resource name of the first missing one.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.recyclerview.EndlessLoadingRecyclerView;

import app.symptoms2.ViewIds;

public final class EndlessListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EndlessLoadingRecyclerView recyclerView;

  private EndlessListBinding(@NonNull FrameLayout rootView,
      @NonNull EndlessLoadingRecyclerView recyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndlessListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if the view is missing.
    int id;
    missingId: {
      id = ViewIds.endless_list;
      // A view with this ID that is not an EndlessLoadingRecyclerView throws ClassCastException on
      // assignment rather than reaching the missing-view error.
      EndlessLoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The constructor takes the list before the progress bar, the same order as the lookups. The
      // root must be a FrameLayout or this cast fails.
      return new EndlessListBinding((FrameLayout) rootView, recyclerView, progressBar);
    }
    // getResourceName gives the full resource name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
