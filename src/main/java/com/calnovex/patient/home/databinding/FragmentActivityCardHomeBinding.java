/*
 * Holds typed references to the views of an already inflated activity card layout. bind finds the
 * action strip and the two included card roots under the given view, and wraps each card root in
 * its own ConstraintCardBinding. There is no inflate method here, so the caller must inflate the
 * layout first and pass its LinearLayout root.
 */
package com.calnovex.patient.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.medication.ConstraintCardBinding;
import com.calnovex.core.view.ActionStrip;
import com.calnovex.patient.R;

/**
 * Binding for the activity card: its strip, the latest logged activity and a suggested one.
 */
public final class FragmentActivityCardHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionStrip logActivityButton;

  @NonNull
  public final ConstraintCardBinding firstActivity;

  @NonNull
  public final ConstraintCardBinding secondActivity;

  private FragmentActivityCardHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ActionStrip logActivityButton, @NonNull ConstraintCardBinding firstActivity,
      @NonNull ConstraintCardBinding secondActivity) {
    this.rootView = rootView;
    this.logActivityButton = logActivityButton;
    this.firstActivity = firstActivity;
    this.secondActivity = secondActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityCardHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id keeps the last
    // id tried, so the message names the first view not found.
    missingId: {
      id = R.id.logActivityButton;
      ActionStrip logActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (logActivityButton == null) {
        break missingId;
      }
      id = R.id.firstActivity;
      // Kept as a plain View because it is only the root of an included card, which
      // ConstraintCardBinding.bind then wraps.
      View firstActivity = ViewBindings.findChildViewById(rootView, id);
      if (firstActivity == null) {
        break missingId;
      }
      id = R.id.secondActivity;
      View secondActivity = ViewBindings.findChildViewById(rootView, id);
      if (secondActivity == null) {
        break missingId;
      }
      return new FragmentActivityCardHomeBinding((LinearLayout) rootView, logActivityButton,
          ConstraintCardBinding.bind(firstActivity), ConstraintCardBinding.bind(secondActivity));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
