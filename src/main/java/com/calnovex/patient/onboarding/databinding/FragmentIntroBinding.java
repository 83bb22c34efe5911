/*
 * Binds the intro layout by finding its start button under the given root, and IntroFragment uses
 * that button to navigate on. A missing button raises a NullPointerException naming its id, and a
 * root that is not a LinearLayout fails the cast.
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
 * Binding for the onboarding intro: a LinearLayout whose start button is the only bound view.
 */
public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton startButton;

  private FragmentIntroBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton startButton) {
    this.rootView = rootView;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // This is the only required lookup, so no labelled block is needed to track which id failed.
    int id = R.id.startButton;
    MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
    if (startButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentIntroBinding((LinearLayout) rootView, startButton);
  }
}
