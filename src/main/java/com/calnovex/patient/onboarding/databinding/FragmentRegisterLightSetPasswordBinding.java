/*
 * Gives the light user's password step typed access to twelve views, which bind looks up under one
 * root. bind checks them one by one in the order listed. The first absent id stops the search and
 * is reported by resource name in a NullPointerException, so a layout that drops or renames any of
 * these ids fails at bind time, not later when the field is used. The root must be a LinearLayout
 * for the cast in the return.
 */
package com.calnovex.patient.onboarding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.onboarding.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the light user's password step: the doctor card, the password field, the consent
 * and terms texts with their checkbox, and the submit button.
 */
public final class FragmentRegisterLightSetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView yourDoctorIsText;

  @NonNull
  public final LinearLayout doctorLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextInputLayout passwordTil;

  /**
   * passwordTil is the Material TextInputLayout that can show a hint and an error, and passwordEt
   * is the editable text field itself.
   */
  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextView consentTv;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView errorText;

  /**
   * A LoaderButton, the same type that InputStepFragment puts into a loading state with setLoading
   * while a request runs.
   */
  @NonNull
  public final LoaderButton actionButton;

  /**
   * Only bind calls this private constructor, and only after every view has been found non-null.
   */
  private FragmentRegisterLightSetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView yourDoctorIsText, @NonNull LinearLayout doctorLayout,
      @NonNull ImageView iconImage, @NonNull TextView secondText, @NonNull TextView firstText,
      @NonNull TextInputLayout passwordTil, @NonNull TextInputEditText passwordEt,
      @NonNull TextView consentTv, @NonNull AppCompatCheckBox checkBox,
      @NonNull TextView firstLabel, @NonNull TextView errorText,
      @NonNull LoaderButton actionButton) {
    this.rootView = rootView;
    this.yourDoctorIsText = yourDoctorIsText;
    this.doctorLayout = doctorLayout;
    this.iconImage = iconImage;
    this.secondText = secondText;
    this.firstText = firstText;
    this.passwordTil = passwordTil;
    this.passwordEt = passwordEt;
    this.consentTv = consentTv;
    this.checkBox = checkBox;
    this.firstLabel = firstLabel;
    this.errorText = errorText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterLightSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so after any break id names the view that was not
    // found, and the views found before it are discarded.
    missingId: {
      id = R.id.yourDoctorIsText;
      TextView yourDoctorIsText = ViewBindings.findChildViewById(rootView, id);
      if (yourDoctorIsText == null) break missingId;
      id = R.id.doctorLayout;
      LinearLayout doctorLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorLayout == null) break missingId;
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) break missingId;
      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) break missingId;
      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) break missingId;
      id = R.id.passwordTil;
      TextInputLayout passwordTil = ViewBindings.findChildViewById(rootView, id);
      if (passwordTil == null) break missingId;
      id = R.id.passwordEt;
      TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) break missingId;
      id = R.id.consentTv;
      TextView consentTv = ViewBindings.findChildViewById(rootView, id);
      if (consentTv == null) break missingId;
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) break missingId;
      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) break missingId;
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) break missingId;
      id = R.id.actionButton;
      LoaderButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) break missingId;
      // Reaching this line means all twelve views were found; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new FragmentRegisterLightSetPasswordBinding((LinearLayout) rootView, yourDoctorIsText,
          doctorLayout, iconImage, secondText, firstText, passwordTil, passwordEt, consentTv,
          checkBox, firstLabel, errorText, actionButton);
    }
    // Example: if consentTv is absent, the search stops after passwordEt, the message ends in
    // id/consentTv, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
