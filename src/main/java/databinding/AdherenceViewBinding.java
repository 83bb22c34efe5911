/*
 * Binds the adherence_view layout: the medication name, four CounterView fields for morning,
 * afternoon, evening and night, a DateTimePicker and a SaveButton. inflate builds the layout and
 * passes its root to bind. bind resolves every child by id and returns the binding only when all
 * are present; otherwise it throws naming the first absent id. There is no one-argument inflate,
 * so callers must pass a parent or null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.CounterView;
import com.calnovex.core.view.DateTimePicker;
import com.calnovex.core.view.SaveButton;
import com.calnovex.patient.R;

/**
 * Binding for an as-needed medication row: its name, one counter per time of day, the date and
 * time of the doses, and the save button.
 */
public final class AdherenceViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view that was given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView medicationName;

  @NonNull
  public final CounterView morningCounter;

  @NonNull
  public final CounterView afternoonCounter;

  @NonNull
  public final CounterView eveningCounter;

  @NonNull
  public final CounterView nightCounter;

  @NonNull
  public final DateTimePicker dateTime;

  @NonNull
  public final SaveButton saveBtn;

  private AdherenceViewBinding(@NonNull LinearLayout rootView, @NonNull TextView medicationName,
      @NonNull CounterView morningCounter, @NonNull CounterView afternoonCounter,
      @NonNull CounterView eveningCounter, @NonNull CounterView nightCounter,
      @NonNull DateTimePicker dateTime, @NonNull SaveButton saveBtn) {
    this.rootView = rootView;
    this.medicationName = medicationName;
    this.morningCounter = morningCounter;
    this.afternoonCounter = afternoonCounter;
    this.eveningCounter = eveningCounter;
    this.nightCounter = nightCounter;
    this.dateTime = dateTime;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdherenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view, while the parent still supplies
    // layout params. addView then attaches the view only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adherence_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdherenceViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor order, and id is updated before each one, so the failure message
    // below names exactly the view that returned null.
    missingId: {
      id = R.id.medicationName;
      TextView medicationName = ViewBindings.findChildViewById(rootView, id);
      if (medicationName == null) {
        break missingId;
      }
      id = R.id.morningCounter;
      CounterView morningCounter = ViewBindings.findChildViewById(rootView, id);
      if (morningCounter == null) {
        break missingId;
      }
      id = R.id.afternoonCounter;
      CounterView afternoonCounter = ViewBindings.findChildViewById(rootView, id);
      if (afternoonCounter == null) {
        break missingId;
      }
      id = R.id.eveningCounter;
      CounterView eveningCounter = ViewBindings.findChildViewById(rootView, id);
      if (eveningCounter == null) {
        break missingId;
      }
      id = R.id.nightCounter;
      CounterView nightCounter = ViewBindings.findChildViewById(rootView, id);
      if (nightCounter == null) {
        break missingId;
      }
      id = R.id.dateTime;
      DateTimePicker dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }
      id = R.id.saveBtn;
      SaveButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a root of any other type fails here with
      // ClassCastException.
      return new AdherenceViewBinding((LinearLayout) rootView, medicationName, morningCounter,
          afternoonCounter, eveningCounter, nightCounter, dateTime, saveBtn);
    }
    // The message carries the full resource name of the absent id, taken from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
