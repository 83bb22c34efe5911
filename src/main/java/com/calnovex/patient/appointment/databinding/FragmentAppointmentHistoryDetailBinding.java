/*
 * Holds typed references to a summary layout's FrameLayout root, its topic container and its
 * empty-state text. bind looks up both views once, and a missing one stops binding with an
 * exception that names its resource id. inflate builds the view and then binds it.
 */
package com.calnovex.patient.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for a past appointment's summary: the topics chosen for it, or a note that there were none.
 */
public final class FragmentAppointmentHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final TextView emptyView;

  private FragmentAppointmentHistoryDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout summaryContainer, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.summaryContainer = summaryContainer;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to the parent only when asked, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break out of the block reports the first
    // missing view.
    missingId: {
      id = R.id.summaryContainer;
      LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The layout's root must be a FrameLayout, or this cast fails.
      return new FragmentAppointmentHistoryDetailBinding((FrameLayout) rootView, summaryContainer, emptyView);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
