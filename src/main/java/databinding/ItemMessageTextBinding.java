/*
 * Gives typed access to one sent-message row: a LinearLayout root with an image and five text
 * views. bind looks up attachmentIv, titlePrimary, messageTv, userNameTv, doctorTv and dateTv in
 * that order and stops at the first gap, throwing a NullPointerException that names the missing
 * resource. A holder is built only from a complete set. The fields are public and final, so
 * callers read the views directly but cannot repoint them.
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
 * Binding for a message the user sent: the category icon, title, quoted text, the user's and the
 * doctor's names and the date.
 */
public final class ItemMessageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachmentIv;

  @NonNull
  public final TextView titlePrimary;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView doctorTv;

  @NonNull
  public final TextView dateTv;

  private ItemMessageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView attachmentIv,
      @NonNull TextView titlePrimary, @NonNull TextView messageTv, @NonNull TextView userNameTv,
      @NonNull TextView doctorTv, @NonNull TextView dateTv) {
    this.rootView = rootView;
    this.attachmentIv = attachmentIv;
    this.titlePrimary = titlePrimary;
    this.messageTv = messageTv;
    this.userNameTv = userNameTv;
    this.doctorTv = doctorTv;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextBinding bind(@NonNull View rootView) {
    // After a break, id is the resource of the first missing view. With messageTv and dateTv both
    // absent, the message names messageTv.
    int id;
    missingId: {
      id = R.id.attachmentIv;
      ImageView attachmentIv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIv == null) {
        break missingId;
      }
      id = R.id.titlePrimary;
      TextView titlePrimary = ViewBindings.findChildViewById(rootView, id);
      if (titlePrimary == null) {
        break missingId;
      }
      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }
      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }
      id = R.id.doctorTv;
      TextView doctorTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorTv == null) {
        break missingId;
      }
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      // Only a LinearLayout root passes this cast; anything else throws a ClassCastException.
      return new ItemMessageTextBinding((LinearLayout) rootView, attachmentIv, titlePrimary,
          messageTv, userNameTv, doctorTv, dateTv);
    }
    // getResourceName adds the package and type to the entry name, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
