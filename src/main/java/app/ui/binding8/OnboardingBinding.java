/*
 * Binds a LinearLayout root to a title, two Material buttons, a progress bar, a LoaderButton and a
 * ViewPager2, all looked up by id. bind fills every final field or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import questionnaire.mapper.ActionIds;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LoaderButton loaderButton;

  @NonNull
  public final ViewPager2 pager;

  private OnboardingBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView title,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull ProgressBar progressBar, @NonNull LoaderButton loaderButton,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.title = title;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
    this.loaderButton = loaderButton;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run title, primaryButton, secondaryButton, progressBar, loaderButton, pager; because
    // id is set before each one, a layout that lacks only the pager reports pager after five
    // successful lookups.
    missingId: {
      id = ActionIds.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ActionIds.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ActionIds.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ActionIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ActionIds.loaderButton;
      // findChildViewById is generic, so assigning its result to a LoaderButton variable inserts a
      // cast, and a view of another class under this id throws ClassCastException rather than
      // reaching the null check.
      LoaderButton loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = ActionIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the LinearLayout cast happens last.
      return new OnboardingBinding((LinearLayout) rootView, title, primaryButton, secondaryButton,
          progressBar, loaderButton, pager);
    }
    // The message carries the resource name of id, not its int value, so a missing pager shows its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
