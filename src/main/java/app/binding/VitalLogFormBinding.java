/*
 * Binds an inflated vital-logging form whose root is a NestedScrollView. It looks up thirteen
 * required child ids in a fixed order and stores nine of the found views as public final fields.
 * bind is the only factory: it throws a NullPointerException naming the first absent id, or
 * returns an instance whose view fields were each checked non-null. The four toggles and the
 * second reference to the root are required to exist but are dropped by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.calnovex.core.view.CounterView;
import com.calnovex.core.view.LoaderButton;
import com.calnovex.core.view.toggleviews.ImageTextToggleView;
import com.calnovex.patient.vitals.logging.LogVitalHeader;
import com.calnovex.views.flowlayout.SelectionFlowLayout;

import app.res.ViewIds;

public final class VitalLogFormBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root from bind, returned by getRoot; the constructor also receives it as scrollRoot and
   * discards that copy.
   */
  private final NestedScrollView rootView;

  @NonNull
  public final LoaderButton btnSave;

  /**
   * Found by id primaryCounter.
   */
  @NonNull
  public final CounterView systolicCounterView;

  /**
   * Found by id primaryLabel.
   */
  @NonNull
  public final TextView headerBloodPressure;

  /**
   * Found by id secondaryLabel.
   */
  @NonNull
  public final TextView headerHeartRate;

  /**
   * Found by id header, the same id that ScrollHeaderBinding reads into its header field.
   */
  @NonNull
  public final LogVitalHeader logWeightHeader;

  /**
   * Found by id optionsLabel.
   */
  @NonNull
  public final TextView positionQuestionTv;

  /**
   * Found by id optionsLayout; its type is SelectionFlowLayout.
   */
  @NonNull
  public final SelectionFlowLayout positionRadioGroup;

  /**
   * Found by id secondaryCounter.
   */
  @NonNull
  public final CounterView diastolicCounterView;

  /**
   * Found by id tertiaryCounter.
   */
  @NonNull
  public final CounterView pulseCounterView;

  /**
   * Parameters follow bind's lookup order with the root first. Three CounterView and several
   * TextView parameters share types, so swapping two arguments compiles and silently rebinds a
   * field.
   */
  private VitalLogFormBinding(@NonNull NestedScrollView rootView, @NonNull LoaderButton saveButton,
      @NonNull CounterView primaryCounter, @NonNull TextView primaryLabel,
      @NonNull TextView secondaryLabel, @NonNull LogVitalHeader header,
      @NonNull NestedScrollView scrollRoot, @NonNull TextView optionsLabel,
      @NonNull SelectionFlowLayout optionsLayout, @NonNull CounterView secondaryCounter,
      @NonNull ImageTextToggleView startToggle, @NonNull ImageTextToggleView centerToggle,
      @NonNull ImageTextToggleView endToggle, @NonNull CounterView tertiaryCounter,
      @NonNull ImageTextToggleView extraToggle) {
    this.rootView = rootView;
    this.btnSave = saveButton;
    this.systolicCounterView = primaryCounter;
    this.headerBloodPressure = primaryLabel;
    this.headerHeartRate = secondaryLabel;
    this.logWeightHeader = header;
    this.positionQuestionTv = optionsLabel;
    this.positionRadioGroup = optionsLayout;
    this.diastolicCounterView = secondaryCounter;
    this.pulseCounterView = tertiaryCounter;
  }

  /**
   * Requires rootView to be a NestedScrollView. A view of the wrong class under a listed id throws
   * ClassCastException at its cast.
   */
  @NonNull
  public static VitalLogFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.saveButton;
      LoaderButton saveButton = (LoaderButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.primaryCounter;
      CounterView primaryCounter = (CounterView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (primaryCounter == null) {
        break missingId;
      }

      id = ViewIds.primaryLabel;
      TextView primaryLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = ViewIds.secondaryLabel;
      TextView secondaryLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = ViewIds.header;
      LogVitalHeader header = (LogVitalHeader) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast without a lookup, after five lookups have passed; a root of another class
      // throws ClassCastException here.
      NestedScrollView scrollRoot = (NestedScrollView) rootView;

      id = ViewIds.optionsLabel;
      TextView optionsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionsLabel == null) {
        break missingId;
      }

      id = ViewIds.optionsLayout;
      SelectionFlowLayout optionsLayout = (SelectionFlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ViewIds.secondaryCounter;
      CounterView secondaryCounter = (CounterView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryCounter == null) {
        break missingId;
      }

      id = ViewIds.startToggle;
      ImageTextToggleView startToggle = (ImageTextToggleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startToggle == null) {
        break missingId;
      }

      id = ViewIds.centerToggle;
      ImageTextToggleView centerToggle = (ImageTextToggleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (centerToggle == null) {
        break missingId;
      }

      id = ViewIds.endToggle;
      ImageTextToggleView endToggle = (ImageTextToggleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endToggle == null) {
        break missingId;
      }

      id = ViewIds.tertiaryCounter;
      CounterView tertiaryCounter = (CounterView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tertiaryCounter == null) {
        break missingId;
      }

      id = ViewIds.extraToggle;
      ImageTextToggleView extraToggle = (ImageTextToggleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extraToggle == null) {
        break missingId;
      }

      return new VitalLogFormBinding((NestedScrollView) rootView, saveButton, primaryCounter,
          primaryLabel, secondaryLabel, header, scrollRoot, optionsLabel, optionsLayout,
          secondaryCounter, startToggle, centerToggle, endToggle, tertiaryCounter, extraToggle);
    }
    // Example: if primaryLabel and tertiaryCounter are both absent, primaryLabel, the third
    // lookup, is reported, and tertiaryCounter, the twelfth, is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The narrowed return type gives callers the NestedScrollView without a cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
