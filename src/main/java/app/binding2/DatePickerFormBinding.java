/*
 * Inflates or binds a form with a ConstraintLayout root holding a loader button, a date-time
 * picker, a submit button, a progress bar and a ViewPager. Both inflate overloads inflate the
 * layout and then hand the new root to bind. bind checks the five children in a fixed order and
 * either builds the binding or throws naming the first missing ID. The binding holds references
 * only; it does not change the views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calnovex.core.view.DateTimePicker;
import com.calnovex.core.view.LoaderButton;
import com.google.android.material.button.MaterialButton;

import app.symptoms2.LayoutIds;
import app.symptoms2.ViewIds;

public final class DatePickerFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateTimePicker dateTimePicker;

  @NonNull
  public final LoaderButton loaderButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ViewPager viewPager;

  private DatePickerFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderButton loaderButton, @NonNull DateTimePicker dateTimePicker,
      @NonNull MaterialButton submitButton, @NonNull ProgressBar progressBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.loaderButton = loaderButton;
    this.dateTimePicker = dateTimePicker;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. LayoutInflater then uses it only to build the
    // root's layout params, and attaching is left to the explicit step below.
    View root = inflater.inflate(LayoutIds.date_picker_form, parent, false);
    // parent may be null only when attachToParent is false, because this branch calls addView on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DatePickerFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if the view is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the error always names the earliest missing ID. The apply
      // button is checked first and the view pager last.
      id = ViewIds.apply_button;
      LoaderButton loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = ViewIds.date_time_picker;
      DateTimePicker dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = ViewIds.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Each child's type was already enforced by its typed
      // assignment.
      return new DatePickerFormBinding((ConstraintLayout) rootView, loaderButton, dateTimePicker,
          submitButton, progressBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
