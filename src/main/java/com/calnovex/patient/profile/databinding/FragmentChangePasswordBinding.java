/*
 * Holds the six views of the change-password layout, found by bind, and can also inflate that
 * layout itself. inflate always inflates without attaching, adds the root to parent only when
 * asked, and then binds it. bind looks up every view with findViewById before one combined null
 * check, so a missing view throws a NullPointerException that names the layout but not the view.
 */
package com.calnovex.patient.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.profile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Change password: the current and the new password, the forgot-password link, the save button. */
public final class FragmentChangePasswordBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout oldPasswordTil;

  @NonNull
  public final TextInputEditText oldPassword;

  @NonNull
  public final TextInputLayout newPasswordTil;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LoaderButton saveButton;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout oldPasswordTil,
      @NonNull TextInputEditText oldPassword,
      @NonNull TextInputLayout newPasswordTil,
      @NonNull TextInputEditText newPassword,
      @NonNull TextView firstLabel,
      @NonNull LoaderButton saveButton) {
    this.rootView = rootView;
    this.oldPasswordTil = oldPasswordTil;
    this.oldPassword = oldPassword;
    this.newPasswordTil = newPasswordTil;
    this.newPassword = newPassword;
    this.firstLabel = firstLabel;
    this.saveButton = saveButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for the
    // root from parent, and the addView below attaches it at most once.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // findViewById checks rootView itself and every view below it, so a matching id at any depth
    // is accepted.
    TextInputLayout oldPasswordTil = rootView.findViewById(R.id.oldPasswordTil);
    TextInputEditText oldPassword = rootView.findViewById(R.id.oldPassword);
    TextInputLayout newPasswordTil = rootView.findViewById(R.id.newPasswordTil);
    TextInputEditText newPassword = rootView.findViewById(R.id.newPassword);
    TextView firstLabel = rootView.findViewById(R.id.firstLabel);
    LoaderButton saveButton = rootView.findViewById(R.id.saveButton);
    // This single check gives the same message whichever of the six views is absent, for example
    // oldPassword or saveButton.
    if (oldPasswordTil == null || oldPassword == null || newPasswordTil == null || newPassword == null || firstLabel == null || saveButton == null) {
      throw new NullPointerException("Missing required view in fragment_change_password");
    }
    // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
    // otherwise.
    return new FragmentChangePasswordBinding((LinearLayout) rootView, oldPasswordTil, oldPassword, newPasswordTil, newPassword, firstLabel, saveButton);
  }
}
