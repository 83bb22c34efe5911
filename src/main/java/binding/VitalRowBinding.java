/*
 * Looks up the views of one vital row and keeps them as fields, so the history can fill a row
 * without searching again. Every inflate path funnels into bind, which checks each required view
 * in a fixed order and fails on the first one that is absent.
 */
package binding;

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
 * Binding for one logged vital of the history: icon, name, value and time (or an edit button for sleep), and its extra details.
 */
public final class VitalRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The whole row, which the history adds to its day group. */
  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final TextView extraInfoTv;

  private VitalRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView titleTv, @NonNull TextView valueTv, @NonNull TextView timeTv, @NonNull ImageView editBtn, @NonNull TextView extraInfoTv) {
    this.rootView = rootView;
    // rowContainer is the root under a second name; both fields hold the same LinearLayout.
    this.rowContainer = rootView;
    this.iconImage = iconImage;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
    this.timeTv = timeTv;
    this.editBtn = editBtn;
    this.extraInfoTv = extraInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VitalRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VitalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while
    // still returning the row itself. The row is added by hand afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vital_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VitalRowBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it holds the id of the missing view.
    // When several are missing, the first in the order iconImage, titleTv, valueTv, timeTv,
    // editBtn, extraInfoTv is reported.
    int id;
    missingId: {
      id = R.id.iconImage;
      // Searches the root's descendants, not the root itself.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }
      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }
      id = R.id.editBtn;
      ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }
      id = R.id.extraInfoTv;
      TextView extraInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoTv == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new VitalRowBinding((LinearLayout) rootView, iconImage, titleTv, valueTv, timeTv, editBtn, extraInfoTv);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
