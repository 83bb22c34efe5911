/*
 * Binds the views of the add_new_medication layout to typed fields. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order, then either
 * returns a binding holding all of them or throws naming the first id it could not find. The root
 * must be a LinearLayout, since bind casts it. Callers then use the public fields to read input
 * and show errors.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.core.view.LoaderButton;
import com.calnovex.core.view.SegmentedControlView;
import com.calnovex.patient.R;
import com.calnovex.patient.medication.WeekDayPicker;
import com.calnovex.patient.medication.addnew.ScheduleOfDayView;

/**
 * Binding for the add or edit medication form: name, dose, the schedule type switch, times of day
 * and weekdays for a scheduled medication, notes, the error texts and the save button.
 */
public final class AddNewMedicationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView nameErrorTv;

  @NonNull
  public final EditText doseInput;

  @NonNull
  public final SegmentedControlView scheduleTypeControl;

  @NonNull
  public final TextView timesOfDayQuestionTv;

  @NonNull
  public final ScheduleOfDayView scheduleOfDayView;

  @NonNull
  public final TextView scheduleTimeErrorTv;

  @NonNull
  public final TextView daysOfWeekQuestionTv;

  @NonNull
  public final CheckBox allDaysCb;

  @NonNull
  public final WeekDayPicker weekDayPicker;

  @NonNull
  public final TextView scheduleDaysErrorTv;

  @NonNull
  public final TextView asNeededInfoTv;

  @NonNull
  public final EditText notesInput;

  @NonNull
  public final LoaderButton saveButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private AddNewMedicationBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput, @NonNull TextView nameErrorTv, @NonNull EditText doseInput, @NonNull SegmentedControlView scheduleTypeControl, @NonNull TextView timesOfDayQuestionTv, @NonNull ScheduleOfDayView scheduleOfDayView, @NonNull TextView scheduleTimeErrorTv, @NonNull TextView daysOfWeekQuestionTv, @NonNull CheckBox allDaysCb, @NonNull WeekDayPicker weekDayPicker, @NonNull TextView scheduleDaysErrorTv, @NonNull TextView asNeededInfoTv, @NonNull EditText notesInput, @NonNull LoaderButton saveButton) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.nameErrorTv = nameErrorTv;
    this.doseInput = doseInput;
    this.scheduleTypeControl = scheduleTypeControl;
    this.timesOfDayQuestionTv = timesOfDayQuestionTv;
    this.scheduleOfDayView = scheduleOfDayView;
    this.scheduleTimeErrorTv = scheduleTimeErrorTv;
    this.daysOfWeekQuestionTv = daysOfWeekQuestionTv;
    this.allDaysCb = allDaysCb;
    this.weekDayPicker = weekDayPicker;
    this.scheduleDaysErrorTv = scheduleDaysErrorTv;
    this.asNeededInfoTv = asNeededInfoTv;
    this.notesInput = notesInput;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params, since no
   * container is there to generate them.
   */
  @NonNull
  public static AddNewMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, but passing parent still lets it build the root's
   * layout params. attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static AddNewMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_new_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well as on one coming from inflate.
   */
  @NonNull
  public static AddNewMedicationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id holding that
    // view's id. Checks run in field order, so when several views are absent, the first in that
    // order is reported.
    missingId: {
      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.nameErrorTv;
      TextView nameErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (nameErrorTv == null) {
        break missingId;
      }
      id = R.id.doseInput;
      EditText doseInput = ViewBindings.findChildViewById(rootView, id);
      if (doseInput == null) {
        break missingId;
      }
      id = R.id.scheduleTypeControl;
      SegmentedControlView scheduleTypeControl = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTypeControl == null) {
        break missingId;
      }
      id = R.id.timesOfDayQuestionTv;
      TextView timesOfDayQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (timesOfDayQuestionTv == null) {
        break missingId;
      }
      id = R.id.scheduleOfDayView;
      ScheduleOfDayView scheduleOfDayView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOfDayView == null) {
        break missingId;
      }
      id = R.id.scheduleTimeErrorTv;
      TextView scheduleTimeErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimeErrorTv == null) {
        break missingId;
      }
      id = R.id.daysOfWeekQuestionTv;
      TextView daysOfWeekQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (daysOfWeekQuestionTv == null) {
        break missingId;
      }
      // The layout id is all_days_cb, while the field is named allDaysCb.
      id = R.id.all_days_cb;
      CheckBox allDaysCb = ViewBindings.findChildViewById(rootView, id);
      if (allDaysCb == null) {
        break missingId;
      }
      id = R.id.weekDayPicker;
      WeekDayPicker weekDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (weekDayPicker == null) {
        break missingId;
      }
      id = R.id.scheduleDaysErrorTv;
      TextView scheduleDaysErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDaysErrorTv == null) {
        break missingId;
      }
      id = R.id.asNeededInfoTv;
      TextView asNeededInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (asNeededInfoTv == null) {
        break missingId;
      }
      id = R.id.notesInput;
      EditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }
      id = R.id.saveButton;
      LoaderButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new AddNewMedicationBinding((LinearLayout) rootView, nameInput, nameErrorTv, doseInput, scheduleTypeControl, timesOfDayQuestionTv, scheduleOfDayView, scheduleTimeErrorTv, daysOfWeekQuestionTv, allDaysCb, weekDayPicker, scheduleDaysErrorTv, asNeededInfoTv, notesInput, saveButton);
    }
    // getResourceName gives the full package, type and entry name, so the message names the view;
    // it throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
