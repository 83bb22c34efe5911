/*
 * Exposes the history layout's paging list and progress bar as fields over a FrameLayout root. It
 * offers only bind, so the caller must supply a view that is already inflated. bind checks both
 * children in order and throws with the resource name of the first one missing.
 */
package com.calnovex.patient.checklist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.recyclerview.EndlessLoadingRecyclerView;
import com.calnovex.patient.R;

/**
 * Binding for the checklist history: the paged list of completed checklists and its spinner.
 */
public final class FragmentChecklistHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EndlessLoadingRecyclerView historyRv;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentChecklistHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull EndlessLoadingRecyclerView historyRv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.historyRv = historyRv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecklistHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction, and id still names the lookup that returned
    // null. For example, it holds R.id.progressBar when only the spinner is absent.
    missingId: {
      id = R.id.historyRv;
      EndlessLoadingRecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast requires the layout's top view to be a FrameLayout.
      return new FragmentChecklistHistoryBinding((FrameLayout) rootView, historyRv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
