/*
 * Finds the login and register buttons for WelcomeFragment, which wires the first to the view
 * model and the second to navigation. Lookup runs login first, then register, and the first one
 * missing is reported by resource name in a NullPointerException.
 */
package com.calnovex.patient.onboarding.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.onboarding.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the welcome step: the way into sign-in and the way into sign-up.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton registerButton;

  private FragmentWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton loginButton, @NonNull MaterialButton registerButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) break missingId;
      id = R.id.registerButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) break missingId;
      // Both buttons were found; the root must be a LinearLayout or the cast throws.
      return new FragmentWelcomeBinding((LinearLayout) rootView, loginButton, registerButton);
    }
    // id still holds the failed button's id: for example registerButton, when only loginButton was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
