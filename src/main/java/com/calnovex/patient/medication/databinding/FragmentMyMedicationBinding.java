/*
 * Inflates or binds the my-medications tab layout and keeps typed references to its progress bar,
 * list and add button. Inflating never attaches inside the inflater; the root is added to the
 * parent by hand when asked. bind then looks up the three views by id in order and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.calnovex.patient.medication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.patient.R;

/**
 * Binding for the my-medications tab: the list, its spinner and the add button.
 */
public final class FragmentMyMedicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView medRecyclerView;

  @NonNull
  public final Button addButton;

  private FragmentMyMedicationBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView medRecyclerView, @NonNull Button addButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.medRecyclerView = medRecyclerView;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_medication, parent, false);
    // Needs a non-null parent when true; the root, not the parent, is what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMedicationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.medRecyclerView;
      RecyclerView medRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medRecyclerView == null) {
        break missingId;
      }
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }
      // Only reached when all three lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new FragmentMyMedicationBinding((LinearLayout) rootView, progressBar, medRecyclerView, addButton);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
