/*
 * Gives typed access to one care-team message: a LinearLayout root, the doctor's image, five text
 * views and the attachment container. bind checks all seven children in declaration order. The
 * first one missing ends the bind with a NullPointerException carrying its resource name. Nothing
 * is partly built, because the private constructor runs only after every lookup has returned a
 * view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for a message from the care team: the doctor's picture, name and speciality, the date,
 * title and text, and the container of its attachment cards.
 */
public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView doctorImageIv;

  @NonNull
  public final TextView doctorNameTv;

  @NonNull
  public final TextView specializationTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView messageTv;

  /**
   * Kept as a LinearLayout so callers can add attachment card views to it and remove them.
   */
  @NonNull
  public final LinearLayout attachmentContainer;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView doctorImageIv,
      @NonNull TextView doctorNameTv, @NonNull TextView specializationTv, @NonNull TextView dateTv,
      @NonNull TextView titleTv, @NonNull TextView messageTv,
      @NonNull LinearLayout attachmentContainer) {
    this.rootView = rootView;
    this.doctorImageIv = doctorImageIv;
    this.doctorNameTv = doctorNameTv;
    this.specializationTv = specializationTv;
    this.dateTv = dateTv;
    this.titleTv = titleTv;
    this.messageTv = messageTv;
    this.attachmentContainer = attachmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it names the first view not found.
    int id;
    missingId: {
      id = R.id.doctorImageIv;
      ImageView doctorImageIv = ViewBindings.findChildViewById(rootView, id);
      if (doctorImageIv == null) {
        break missingId;
      }
      id = R.id.doctorNameTv;
      TextView doctorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameTv == null) {
        break missingId;
      }
      id = R.id.specializationTv;
      TextView specializationTv = ViewBindings.findChildViewById(rootView, id);
      if (specializationTv == null) {
        break missingId;
      }
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }
      id = R.id.attachmentContainer;
      LinearLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }
      // All seven views were found; the root cast throws a ClassCastException if the layout's root
      // is not a LinearLayout.
      return new ItemMessageBinding((LinearLayout) rootView, doctorImageIv, doctorNameTv,
          specializationTv, dateTv, titleTv, messageTv, attachmentContainer);
    }
    // getResourceName gives the name in package:type/entry form, so the message is readable rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
