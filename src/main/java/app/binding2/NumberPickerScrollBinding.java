/*
 * Binds a ScrollView root containing two TextViews and a number picker. bind looks them up in the
 * order title, message, number picker. It returns a binding only when all three exist, and throws
 * naming the first missing ID otherwise.
 */
package app.binding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import app.symptoms2.ViewIds;

public final class NumberPickerScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView labelEnd;

  @NonNull
  public final NumberPicker picker;

  private NumberPickerScrollBinding(@NonNull ScrollView rootView, @NonNull TextView label,
      @NonNull TextView labelEnd, @NonNull NumberPicker picker) {
    this.rootView = rootView;
    this.labelEnd = labelEnd;
    this.picker = picker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerScrollBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if the view is missing.
    int id;
    missingId: {
      id = ViewIds.title;
      // The view with this ID must exist for bind to succeed, even though only labelEnd and picker
      // are public fields.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView labelEnd = ViewBindings.findChildViewById(rootView, id);
      if (labelEnd == null) {
        break missingId;
      }

      id = ViewIds.number_picker;
      // A view with this ID that is not the NumberPicker type throws ClassCastException on
      // assignment.
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // The root must be a ScrollView. The title view fills the constructor's label parameter and
      // the message view fills labelEnd.
      return new NumberPickerScrollBinding((ScrollView) rootView, label, labelEnd, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
