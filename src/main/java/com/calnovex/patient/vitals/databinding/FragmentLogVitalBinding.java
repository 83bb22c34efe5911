/*
 * Wraps the inflated Log tab layout, whose root is a scroll view, and holds its one required
 * child, the container for the vital rows. Inflating hands the root to bind, which finds the
 * container by id or throws with the missing id's resource name.
 */
package com.calnovex.patient.vitals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.patient.R;

/**
 * Binding for the Log tab of the vitals home: the column that holds one row a vital.
 */
public final class FragmentLogVitalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout logVitalContainer;

  private FragmentLogVitalBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout logVitalContainer) {
    this.rootView = rootView;
    this.logVitalContainer = logVitalContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogVitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogVitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root and not the parent. Adding it to
    // the parent is done below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_log_vital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogVitalBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure here always names logVitalContainer.
    int id;
    missingId: {
      id = R.id.logVitalContainer;
      LinearLayout logVitalContainer = ViewBindings.findChildViewById(rootView, id);
      if (logVitalContainer == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a NestedScrollView.
      return new FragmentLogVitalBinding((NestedScrollView) rootView, logVitalContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
