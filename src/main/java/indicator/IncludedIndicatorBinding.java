package indicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnovex.patient.R;

/**
 * Binding of the included indicator line (a single view), used inside graph, schedule and option
 * layouts and as a spacer line between question rows.
 */
public final class IncludedIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludedIndicatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedIndicatorBinding bind(@NonNull View rootView) {
    // Checked despite the NonNull annotation, because Java callers can still pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludedIndicatorBinding(rootView);
  }

  @NonNull
  public static IncludedIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent still supplies layout params, then added by hand only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.included_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
