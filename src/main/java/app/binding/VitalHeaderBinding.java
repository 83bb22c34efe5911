/*
 * Wraps the vital_header layout: an icon, two text views and a DateTimePicker, all required.
 * inflate builds the view tree and defers to bind. bind resolves each child by id in a fixed order
 * and returns a binding whose fields stay fixed for its life. A layout lacking any of the four
 * views makes bind throw rather than return a partial binding.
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
import com.calnovex.core.view.DateTimePicker;
import com.calnovex.patient.R;

/**
 * Binding for the header of a vital-logging screen: the vital's icon, its title, a subtitle and the time of the reading.
 */
public final class VitalHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView vitalTitleTv;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final DateTimePicker dateTimePicker;

  private VitalHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView vitalTitleTv, @NonNull TextView subtitleText, @NonNull DateTimePicker dateTimePicker) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.vitalTitleTv = vitalTitleTv;
    this.subtitleText = subtitleText;
    this.dateTimePicker = dateTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VitalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VitalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only on request, so the method always
    // returns the header's own LinearLayout, never parent.
    View root = inflater.inflate(R.layout.vital_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VitalHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the constructor and falls through to the throw,
    // with id still holding the view last looked up.
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.vitalTitleTv;
      TextView vitalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vitalTitleTv == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.dateTimePicker;
      // findChildViewById is generic, so its result is taken as a DateTimePicker without a check.
      // A view of another class under this id fails with ClassCastException on assignment.
      DateTimePicker dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }
      return new VitalHeaderBinding((LinearLayout) rootView, iconImage, vitalTitleTv, subtitleText, dateTimePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
