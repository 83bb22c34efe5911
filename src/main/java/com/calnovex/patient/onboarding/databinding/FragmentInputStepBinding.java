/*
 * Holds the views of the one-field onboarding step, which bind finds once so that callers such as
 * InputStepFragment use typed fields instead of repeated lookups. bind checks each required id in
 * turn and stops at the first one that is absent, throwing a NullPointerException that names it.
 * The root must be a LinearLayout, or the cast in the return fails.
 */
package com.calnovex.patient.onboarding.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.onboarding.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for an onboarding step with one text field: a title, the field and its submit button.
 */
public final class FragmentInputStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * LoaderButton has a loading state: InputStepFragment turns it on with setLoading at submit and
   * off on each new state.
   */
  @NonNull
  public final LoaderButton submitButton;

  private FragmentInputStepBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputField,
      @NonNull LoaderButton submitButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputStepBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before it searches, so a break leaves id holding the missing view's id,
    // which the message below turns into a name.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) break missingId;
      id = R.id.inputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) break missingId;
      id = R.id.submitButton;
      LoaderButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) break missingId;
      // Reaching here means all four views were found; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentInputStepBinding((LinearLayout) rootView, titleText, inputLayout,
          inputField, submitButton);
    }
    // getResourceName gives the full name, such as com.calnovex.patient.onboarding:id/inputField,
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
