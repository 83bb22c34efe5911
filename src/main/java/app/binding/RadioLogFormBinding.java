/*
 * Binds an inflated radio-based logging form whose root is a NestedScrollView. It resolves each
 * required child by id in a fixed order and hands the results to the private constructor. bind is
 * the only factory: it either returns a fully populated instance or throws a NullPointerException
 * that names the first id it could not find. The constructor stores the two radios, the counter,
 * save button, header, option layout, radio group and four labels as public final fields. getRoot
 * returns the same root view that bind received.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;

import com.calnovex.core.view.CounterView;
import com.calnovex.core.view.LoaderButton;
import com.calnovex.core.view.toggleviews.ImageTextToggleView;
import com.calnovex.patient.vitals.logging.LogVitalHeader;
import com.calnovex.views.flowlayout.SelectionFlowLayout;

import app.res.ViewIds;

/**
 * Holds the views of the radio-based logging form; the toggles, note label and space are
 * required by bind but not kept.
 */
public final class RadioLogFormBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root from bind, returned by getRoot; the constructor receives it again as scrollRoot and
   * does not keep that copy.
   */
  private final NestedScrollView rootView;

  /**
   * Found by id leftRadio.
   */
  @NonNull
  public final AppCompatRadioButton radioNo;

  /**
   * Found by id rightRadio.
   */
  @NonNull
  public final AppCompatRadioButton radioYes;

  /**
   * Found by id valueCounter.
   */
  @NonNull
  public final CounterView bloodSugarCounterView;

  @NonNull
  public final LoaderButton btnSave;

  /**
   * Found by id radioHeader.
   */
  @NonNull
  public final LogVitalHeader logBloodSugarHeader;

  /**
   * Found by id radioOptionsLayout; its type is SelectionFlowLayout, while the form's RadioGroup
   * is readingTimeRadioGroup.
   */
  @NonNull
  public final SelectionFlowLayout mealRadioGroup;

  /**
   * Found by id radioOptionsLabel.
   */
  @NonNull
  public final TextView readingTimeInfoTv;

  /**
   * Found by id radioValueLabel.
   */
  @NonNull
  public final TextView mealSelectionErrorTv;

  /**
   * Found by id radioGroupLabel.
   */
  @NonNull
  public final TextView timeQuestionTv;

  /**
   * Found by id radioGroup.
   */
  @NonNull
  public final RadioGroup readingTimeRadioGroup;

  /**
   * Found by id radioUnitLabel.
   */
  @NonNull
  public final TextView mealTimeErrorTv;

  /**
   * Parameters follow bind's lookup order, with the root first and repeated as scrollRoot. Eleven
   * views are stored besides the root, and because many parameters share a type, a swapped
   * argument still compiles and binds the wrong view.
   */
  private RadioLogFormBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatRadioButton leftRadio, @NonNull AppCompatRadioButton rightRadio,
      @NonNull CounterView valueCounter, @NonNull ImageTextToggleView startToggle,
      @NonNull LoaderButton saveButton, @NonNull ImageTextToggleView centerToggle,
      @NonNull LogVitalHeader header, @NonNull ImageTextToggleView endToggle,
      @NonNull SelectionFlowLayout optionsLayout, @NonNull TextView optionsLabel,
      @NonNull TextView valueLabel, @NonNull TextView noteLabel,
      @NonNull NestedScrollView scrollRoot, @NonNull TextView groupLabel,
      @NonNull RadioGroup radioGroup, @NonNull ImageTextToggleView extraToggle,
      @NonNull Space space, @NonNull TextView unitLabel) {
    this.rootView = rootView;
    this.radioNo = leftRadio;
    this.radioYes = rightRadio;
    this.bloodSugarCounterView = valueCounter;
    this.btnSave = saveButton;
    this.logBloodSugarHeader = header;
    this.mealRadioGroup = optionsLayout;
    this.readingTimeInfoTv = optionsLabel;
    this.mealSelectionErrorTv = valueLabel;
    this.timeQuestionTv = groupLabel;
    this.readingTimeRadioGroup = radioGroup;
    this.mealTimeErrorTv = unitLabel;
  }

  /**
   * Requires rootView to be a NestedScrollView. A view found under one of these ids but of another
   * class throws ClassCastException at its cast, not the missing-view exception.
   */
  @NonNull
  public static RadioLogFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The return at the end of this block is its only normal exit, so reaching the statements
    // after it means one lookup returned null.
    missingId: {
      id = ViewIds.leftRadio;
      AppCompatRadioButton leftRadio = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftRadio == null) {
        break missingId;
      }

      id = ViewIds.rightRadio;
      AppCompatRadioButton rightRadio = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightRadio == null) {
        break missingId;
      }

      id = ViewIds.valueCounter;
      CounterView valueCounter = (CounterView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueCounter == null) {
        break missingId;
      }

      id = ViewIds.radioStartToggle;
      ImageTextToggleView startToggle = (ImageTextToggleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startToggle == null) {
        break missingId;
      }

      id = ViewIds.saveButton;
      LoaderButton saveButton = (LoaderButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.radioCenterToggle;
      ImageTextToggleView centerToggle = (ImageTextToggleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (centerToggle == null) {
        break missingId;
      }

      id = ViewIds.radioHeader;
      LogVitalHeader header = (LogVitalHeader) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.radioEndToggle;
      ImageTextToggleView endToggle = (ImageTextToggleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endToggle == null) {
        break missingId;
      }

      id = ViewIds.radioOptionsLayout;
      SelectionFlowLayout optionsLayout = (SelectionFlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ViewIds.radioOptionsLabel;
      TextView optionsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionsLabel == null) {
        break missingId;
      }

      id = ViewIds.radioValueLabel;
      TextView valueLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = ViewIds.radioNoteLabel;
      TextView noteLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      // The root is cast without a lookup, after twelve lookups have succeeded; a root of another
      // class throws ClassCastException here.
      NestedScrollView scrollRoot = (NestedScrollView) rootView;

      id = ViewIds.radioGroupLabel;
      TextView groupLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      id = ViewIds.radioGroup;
      RadioGroup radioGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.radioExtraToggle;
      ImageTextToggleView extraToggle = (ImageTextToggleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extraToggle == null) {
        break missingId;
      }

      // This is the same space id that FlowFormBinding and SleepLogBinding require.
      id = ViewIds.space;
      Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.radioUnitLabel;
      TextView unitLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      return new RadioLogFormBinding((NestedScrollView) rootView, leftRadio, rightRadio,
          valueCounter, startToggle, saveButton, centerToggle, header, endToggle, optionsLayout,
          optionsLabel, valueLabel, noteLabel, scrollRoot, groupLabel, radioGroup, extraToggle,
          space, unitLabel);
    }
    // Example: if radioHeader and radioUnitLabel are both absent, radioHeader is reported, being
    // the seventh lookup against the unit label's seventeenth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The return type is narrowed from the ViewBinding method, so callers get the NestedScrollView
   * without a cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
