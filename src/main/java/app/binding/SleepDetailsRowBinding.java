/*
 * Wraps the views of the sleep_details_row layout, exposing icon, title and subtitle without
 * repeated lookups. All three inflate overloads reach the three-argument one. It inflates the
 * layout, adds the row to a parent if asked, then hands the root to bind. bind checks the three
 * ids in turn and throws, naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.patient.R;

/**
 * Binding for a habit row of the sleep log: its icon, title and the picked time slots.
 */
public final class SleepDetailsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  private SleepDetailsRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView titleTv, @NonNull TextView subtitleTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the row's views into [parent], as the row view does with itself. */
  @NonNull
  public static SleepDetailsRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This overload always attaches, so parent must be non-null and gets the row appended as its
    // last child.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static SleepDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the inflated root as the return value while still giving it
    // layout parameters from parent.
    View root = inflater.inflate(R.layout.sleep_details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepDetailsRowBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order icon, titleTv, subtitleTv. id is set before each lookup, so the
    // error after the block names whichever view failed first.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }
      return new SleepDetailsRowBinding((LinearLayout) rootView, icon, titleTv, subtitleTv);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
