/*
 * Gives typed access to the lifestyle home card's root and its container. bind checks a single
 * view, so it needs no labelled block. It throws a NullPointerException naming the missing id at
 * once, or else casts the root to LinearLayout and builds the holder. There is no inflate, so the
 * card's tree must already exist when bind is called.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for the lifestyle home card: the container its food, water and bowel rows go into.
 */
public final class FragmentLifestyleHomeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private FragmentLifestyleHomeCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifestyleHomeCardBinding bind(@NonNull View rootView) {
    int id = R.id.container;
    LinearLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new FragmentLifestyleHomeCardBinding((LinearLayout) rootView, container);
  }
}
