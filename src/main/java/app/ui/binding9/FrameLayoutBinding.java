/*
 * Wraps a layout whose root is a FrameLayout, with no child views bound. inflate builds
 * LayoutIds.activity_set_password and passes the result to bind, which checks it for null and
 * casts it.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.deeplink.LayoutIds;

public final class FrameLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FrameLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; the cast below would let null through into
    // the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    return new FrameLayoutBinding((FrameLayout) rootView);
  }
}
