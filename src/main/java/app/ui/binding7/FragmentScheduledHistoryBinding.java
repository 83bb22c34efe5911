/*
 * Ties a FrameLayout root to the endless list inside it. bind looks the list up by id and throws a
 * NullPointerException naming the missing id if it is absent; otherwise it wraps both views. There
 * is no inflate here, so the caller inflates the layout and passes in its root.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.core.view.recyclerview.EndlessLoadingRecyclerView;
import com.calnovex.patient.R;

/**
 * Binding for a medication history tab (scheduled or as needed): one endless list.
 */
public final class FragmentScheduledHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EndlessLoadingRecyclerView historyErv;

  private FragmentScheduledHistoryBinding(@NonNull FrameLayout rootView, @NonNull EndlessLoadingRecyclerView historyErv) {
    this.rootView = rootView;
    this.historyErv = historyErv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduledHistoryBinding bind(@NonNull View rootView) {
    int id = R.id.historyErv;
    EndlessLoadingRecyclerView historyErv = ViewBindings.findChildViewById(rootView, id);
    // A missing list stops binding at once; the resource name in the message points to the layout
    // that lacks it.
    if (historyErv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root passed in to be a FrameLayout; any other view type throws
    // ClassCastException here.
    return new FragmentScheduledHistoryBinding((FrameLayout) rootView, historyErv);
  }
}
