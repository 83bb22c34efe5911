/*
 * Wraps the root of the activity_checklist layout without any child fields, so inflate only
 * inflates the layout and casts its root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnovex.patient.R;

/**
 * Binding for the checklist host: a toolbar over the checklist navigation host.
 */
public final class ChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChecklistBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does no child lookups, so the LinearLayout cast is the only step
   * here that can fail.
   */
  @NonNull
  public static ChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_checklist, null, false);
    return new ChecklistBinding((LinearLayout) root);
  }
}
