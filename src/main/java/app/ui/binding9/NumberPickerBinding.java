/*
 * Binds an already inflated picker screen whose root is a LinearLayout. It exposes two buttons, a
 * counter view, two number pickers, a segmented control, a nested LinearLayout and a FrameLayout
 * container. Callers inflate the layout and pass its root to bind, which resolves the eight
 * children by id in a fixed order. If any lookup returns null, bind stops there and throws with
 * that id's resource name; otherwise it builds the binding, and getRoot later returns the root it
 * was given.
 */
package app.ui.binding9;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calnovex.core.view.CounterView;
import com.calnovex.core.view.LoaderButton;
import com.calnovex.core.view.SegmentedControlView;
import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;

import app.deeplink.ViewIds;

public final class NumberPickerBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton submitButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CounterView counterView;

  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final SegmentedControlView segmentedControl;

  @NonNull
  public final NumberPicker secondPicker;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The root view is cast, passed in and returned by getRoot.
   */
  private NumberPickerBinding(@NonNull LinearLayout rootView, @NonNull LoaderButton submitButton,
      @NonNull MaterialButton nextButton, @NonNull CounterView counterView,
      @NonNull NumberPicker firstPicker, @NonNull LinearLayout pickerLayout,
      @NonNull SegmentedControlView segmentedControl, @NonNull NumberPicker secondPicker,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.nextButton = nextButton;
    this.counterView = counterView;
    this.firstPicker = firstPicker;
    this.pickerLayout = pickerLayout;
    this.segmentedControl = segmentedControl;
    this.secondPicker = secondPicker;
    this.frameContainer = frameContainer;
  }

  @NonNull
  public static NumberPickerBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    // id is reassigned just before every search, so when a lookup fails and break leaves the
    // block, id still holds that view's id for the error message.
    missingId: {
      id = ViewIds.add_logo;
      LoaderButton submitButton = (LoaderButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.admin_down_card;
      MaterialButton nextButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.battery_current;
      CounterView counterView = (CounterView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = ViewIds.height_picker;
      NumberPicker firstPicker = (NumberPicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstPicker == null) {
        break missingId;
      }

      id = ViewIds.home_appointment_arrow;
      LinearLayout pickerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      SegmentedControlView segmentedControl = (SegmentedControlView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = ViewIds.num_picker;
      NumberPicker secondPicker = (NumberPicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      id = ViewIds.under_component_container;
      FrameLayout frameContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root cast happens last, after all eight children were found; a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new NumberPickerBinding((LinearLayout) rootView, submitButton, nextButton,
          counterView, firstPicker, pickerLayout, segmentedControl, secondPicker,
          frameContainer);
    }
    // Reached only through a break, since the success path returns from inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant LinearLayout return type.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
