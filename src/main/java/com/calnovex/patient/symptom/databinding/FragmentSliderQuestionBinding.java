/*
 * Binds the fragment_slider_question layout, a LinearLayout root holding a label and a rating
 * picker. inflate creates the tree and optionally attaches it. bind then checks both views and
 * reports the first missing one by resource name.
 */
package com.calnovex.patient.symptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.patient.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Binding for a symptom question answered with a number picker: the numbered question and the
 * picker.
 */
public final class FragmentSliderQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final NumberPicker ratingSelector;

  private FragmentSliderQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull NumberPicker ratingSelector) {
    this.rootView = rootView;
    this.label = label;
    this.ratingSelector = ratingSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentSliderQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSliderQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_slider_question, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSliderQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. With
    // ratingSelector absent, for example, the message ends in that view's package-qualified
    // resource name.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.ratingSelector;
      NumberPicker ratingSelector = ViewBindings.findChildViewById(rootView, id);
      if (ratingSelector == null) {
        break missingId;
      }
      // Reached only when both views were found. The cast fails if the layout's root is not a
      // LinearLayout.
      return new FragmentSliderQuestionBinding((LinearLayout) rootView, label, ratingSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
