/*
 * Inflates or wraps a date-picking layout whose root is a LinearLayout and exposes its confirm
 * button, cancel button and DatePicker as non-null fields. inflate builds the view tree and hands
 * it to bind. bind looks up each child by id in a fixed order, then either constructs the binding
 * or throws with the name of the first id that was not found. getRoot returns the same root view
 * that bind received.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.button.MaterialButton;

import app.deeplink.ViewIds;
import app.deeplink.LayoutIds;

public final class DatePickerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final DatePicker datePicker;

  private DatePickerBinding(@NonNull LinearLayout rootView, @NonNull LoaderButton confirmButton,
      @NonNull MaterialButton cancelButton, @NonNull DatePicker datePicker,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.datePicker = datePicker;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // and the call returns the inflated root itself, which bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(LayoutIds.activity_signup_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the failed view; only a
    // full success returns from inside the block.
    missingId: {
      id = ViewIds.add_logo;
      LoaderButton confirmButton = (LoaderButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.admin_down_card;
      MaterialButton cancelButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.date_picker;
      DatePicker datePicker = (DatePicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      return new DatePickerBinding((LinearLayout) rootView, confirmButton, cancelButton,
          datePicker, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
