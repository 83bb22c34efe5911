/*
 * Gives the height screen typed access to eight views, either from inflate or from a view passed
 * to bind. inflate creates fragment_height_selection without attaching it, adds it to parent only
 * when attachToParent is true, then binds it, so both routes go through the same checks. bind
 * finds every view before testing any of them, and throws one NullPointerException that names only
 * the layout if any view is missing.
 */
package com.calnovex.patient.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovex.core.view.CounterView;
import com.calnovex.core.view.LoaderButton;
import com.calnovex.core.view.SegmentedControlView;
import com.calnovex.patient.profile.R;
import com.shawnlin.numberpicker.NumberPicker;

/** Height: the ft/cm switch, the centimetre counter or the feet and inch pickers, save and cancel. */
public final class FragmentHeightSelectionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SegmentedControlView segmentedControl;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CounterView counterView;

  @NonNull
  public final LinearLayout feetView;

  /**
   * This NumberPicker comes from the com.shawnlin library, not android.widget.NumberPicker, so its
   * methods follow that library.
   */
  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final NumberPicker secondPicker;

  /**
   * actionBtn is a LoaderButton with a loading state, while nextButton is a plain Button without
   * one.
   */
  @NonNull
  public final LoaderButton actionBtn;

  @NonNull
  public final Button nextButton;

  private FragmentHeightSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentedControlView segmentedControl,
      @NonNull FrameLayout frameContainer,
      @NonNull CounterView counterView,
      @NonNull LinearLayout feetView,
      @NonNull NumberPicker firstPicker,
      @NonNull NumberPicker secondPicker,
      @NonNull LoaderButton actionBtn,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.segmentedControl = segmentedControl;
    this.frameContainer = frameContainer;
    this.counterView = counterView;
    this.feetView = feetView;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.actionBtn = actionBtn;
    this.nextButton = nextButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies the root's layout params even though the root is not
    // attached here.
    View root = inflater.inflate(R.layout.fragment_height_selection, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeightSelectionBinding bind(@NonNull View rootView) {
    SegmentedControlView segmentedControl = rootView.findViewById(R.id.segmentedControl);
    FrameLayout frameContainer = rootView.findViewById(R.id.frameContainer);
    CounterView counterView = rootView.findViewById(R.id.counterView);
    LinearLayout feetView = rootView.findViewById(R.id.feetView);
    NumberPicker firstPicker = rootView.findViewById(R.id.firstPicker);
    NumberPicker secondPicker = rootView.findViewById(R.id.secondPicker);
    LoaderButton actionBtn = rootView.findViewById(R.id.actionBtn);
    Button nextButton = rootView.findViewById(R.id.nextButton);
    // One combined check: a layout without secondPicker throws the same message as one without
    // counterView.
    if (segmentedControl == null || frameContainer == null || counterView == null || feetView == null || firstPicker == null || secondPicker == null || actionBtn == null || nextButton == null) {
      throw new NullPointerException("Missing required view in fragment_height_selection");
    }
    // The cast requires the layout root to be a LinearLayout and throws ClassCastException
    // otherwise.
    return new FragmentHeightSelectionBinding((LinearLayout) rootView, segmentedControl, frameContainer, counterView, feetView, firstPicker, secondPicker, actionBtn, nextButton);
  }
}
