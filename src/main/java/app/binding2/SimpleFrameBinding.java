/*
 * Inflates or binds a layout whose root is a FrameLayout with no bound children. The inflate
 * overloads create the root and pass it to bind, which only checks and casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.symptoms2.LayoutIds;

public final class SimpleFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SimpleFrameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching happens below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.simple_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleFrameBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException labelled rootView, because @NonNull is not
    // checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups, so the only failure besides null is a ClassCastException for a
    // root that is not a FrameLayout.
    return new SimpleFrameBinding((FrameLayout) rootView);
  }
}
