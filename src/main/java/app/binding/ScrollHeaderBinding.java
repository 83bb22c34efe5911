/*
 * Binds a layout whose root is a ScrollView and which must contain a save button, a counter and a
 * header, and exposes those three as public final fields. bind looks them up in that order and
 * builds the instance only when all three exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.calnovex.core.view.CounterView;
import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.vitals.logging.LogVitalHeader;

import app.res.ViewIds;

public final class ScrollHeaderBinding implements androidx.viewbinding.ViewBinding {
  private final ScrollView rootView;

  @NonNull
  public final LoaderButton btnSave;

  @NonNull
  public final CounterView counterView;

  @NonNull
  public final LogVitalHeader header;

  /**
   * The root is stored and returned by getRoot.
   */
  private ScrollHeaderBinding(@NonNull ScrollView rootView, @NonNull LoaderButton saveButton,
      @NonNull CounterView counter, @NonNull LogVitalHeader header) {
    this.rootView = rootView;
    this.btnSave = saveButton;
    this.counterView = counter;
    this.header = header;
  }

  @NonNull
  public static ScrollHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.saveButton;
      LoaderButton saveButton = (LoaderButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.counter;
      CounterView counter = (CounterView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = ViewIds.header;
      LogVitalHeader header = (LogVitalHeader) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that is not a
      // ScrollView throws ClassCastException.
      return new ScrollHeaderBinding((ScrollView) rootView, saveButton, counter, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The narrowed return type hands callers the ScrollView directly.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
