/*
 * Holds typed references to the views of an already inflated messages layout: the endless-loading
 * list, its progress bar, and an empty-state block with text and a back button. There is no
 * inflate method, so a caller inflates the layout and passes its FrameLayout root to bind. bind
 * looks up the five views in order and throws a NullPointerException naming the first missing id.
 */
package com.calnovex.patient.messages.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.recyclerview.EndlessLoadingRecyclerView;
import com.calnovex.patient.R;

/**
 * Binding for the messages list: the paged list, the loading spinner and the empty view with its
 * text and back button.
 */
public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EndlessLoadingRecyclerView messageRv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * emptyText and backButton are separate fields, each found by id under the root like every other
   * view, not through emptyView.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageButton backButton;

  private FragmentMessagesBinding(@NonNull FrameLayout rootView,
      @NonNull EndlessLoadingRecyclerView messageRv, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout emptyView, @NonNull TextView emptyText, @NonNull ImageButton backButton) {
    this.rootView = rootView;
    this.messageRv = messageRv;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
    this.emptyText = emptyText;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss; id then still holds that view's id for the message below.
    missingId: {
      id = R.id.messageRv;
      EndlessLoadingRecyclerView messageRv = ViewBindings.findChildViewById(rootView, id);
      if (messageRv == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The cast requires the root to be a FrameLayout; any other root type throws a
      // ClassCastException.
      return new FragmentMessagesBinding((FrameLayout) rootView, messageRv, progressBar, emptyView,
          emptyText, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
