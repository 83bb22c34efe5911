/*
 * Wraps the inflated questionnaire pager layout and holds typed references to its six required
 * child views, including a ViewPager2 for the pages and a LoaderButton for submitting. Its single
 * inflate method loads the layout and passes the root to bind. bind resolves the views in a fixed
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.calnovex.questionnaire.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.questionnaire.core.R;

/**
 * Binding for the questionnaire pager: progress bar, question pages, the required-question text
 * and the previous/next/submit buttons.
 */
public final class FragmentSurveyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView mandatoryTv;

  @NonNull
  public final Button prevBtn;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final LoaderButton submitBtn;

  private FragmentSurveyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ViewPager2 viewPager,
      @NonNull TextView mandatoryTv, @NonNull Button prevBtn, @NonNull Button nextBtn,
      @NonNull LoaderButton submitBtn) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
    this.mandatoryTv = mandatoryTv;
    this.prevBtn = prevBtn;
    this.nextBtn = nextBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent carries no nullability annotation. Passing null with attachToParent false inflates the
   * root detached; with attachToParent true the parent must be non-null, because the root is added
   * to it.
   */
  @NonNull
  public static FragmentSurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root itself, which bind requires; attaching
    // to parent is done separately afterwards.
    View root = inflater.inflate(R.layout.fragment_survey_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyDetailBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if prevBtn is absent the exception names
    // prevBtn, and nextBtn and submitBtn are not looked up.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.mandatoryTv;
      TextView mandatoryTv = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryTv == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      Button prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      LoaderButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Built only when all six lookups succeed; the cast requires the root to be a LinearLayout.
      return new FragmentSurveyDetailBinding((LinearLayout) rootView, progressBar, viewPager,
          mandatoryTv, prevBtn, nextBtn, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
