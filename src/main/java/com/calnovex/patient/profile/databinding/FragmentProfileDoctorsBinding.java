/*
 * Gives the doctors screen typed access to its four views through inflate or bind, with a
 * FrameLayout as the root. inflate builds fragment_profile_doctors unattached, adds it to parent
 * only on request, and binds it. bind finds all four with findViewById and throws one
 * NullPointerException naming the layout if any of them is null.
 */
package com.calnovex.patient.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.profile.R;

/** My doctors: the list, the add-a-doctor button under it and the loading spinner. */
public final class FragmentProfileDoctorsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView doctorsRv;

  /**
   * actionBtnContainer is bound on its own, apart from the loaderButton field, so it can be
   * handled as a view in its own right.
   */
  @NonNull
  public final FrameLayout actionBtnContainer;

  @NonNull
  public final LoaderButton loaderButton;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentProfileDoctorsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView doctorsRv, @NonNull FrameLayout actionBtnContainer,
      @NonNull LoaderButton loaderButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.doctorsRv = doctorsRv;
    this.actionBtnContainer = actionBtnContainer;
    this.loaderButton = loaderButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_doctors, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDoctorsBinding bind(@NonNull View rootView) {
    RecyclerView doctorsRv = rootView.findViewById(R.id.doctorsRv);
    FrameLayout actionBtnContainer = rootView.findViewById(R.id.actionBtnContainer);
    LoaderButton loaderButton = rootView.findViewById(R.id.loaderButton);
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    // The message names the layout, not which of the four views is missing.
    if (doctorsRv == null || actionBtnContainer == null || loaderButton == null || progressBar == null) {
      throw new NullPointerException("Missing required view in fragment_profile_doctors");
    }
    // The cast requires the root to be a FrameLayout, unlike the LinearLayout roots of the other
    // layouts bound here.
    return new FragmentProfileDoctorsBinding((FrameLayout) rootView, doctorsRv, actionBtnContainer,
        loaderButton, progressBar);
  }
}
