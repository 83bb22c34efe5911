/*
 * Binds a NestedScrollView root to seven views, including a LoaderButton and two Material text
 * views, and provides inflate to create the layout, optionally attach it to a parent and bind it.
 * bind returns only when every lookup succeeds; otherwise it throws a NullPointerException naming
 * the first id not found.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textview.MaterialTextView;

import questionnaire.mapper.ActionIds;
import questionnaire.mapper.LayoutRes;

public final class NestedScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LoaderButton loaderButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final ImageView iconImage;

  private NestedScrollBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imageView,
      @NonNull LoaderButton loaderButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull MaterialTextView labelText,
      @NonNull MaterialTextView valueText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loaderButton = loaderButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // labelText takes the view under ActionIds.infoText and valueText the one under
    // ActionIds.label, so these field names do not match their ids.
    this.labelText = labelText;
    this.valueText = valueText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is image, actionButton, detailTitle, detailSubtitle, infoText, label, iconImage;
    // id tracks the current one, so the thrown message names whichever lookup first returned null.
    missingId: {
      id = ActionIds.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ActionIds.actionButton;
      LoaderButton loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = ActionIds.detailTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.detailSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ActionIds.infoText;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ActionIds.label;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ActionIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast to NestedScrollView follows all lookups, so a root of another type fails only
      // after all the views are found.
      return new NestedScrollBinding((NestedScrollView) rootView, imageView, loaderButton,
          titleText, subtitleText, labelText, valueText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent, when given, supply layout params without
    // adding the view; attaching is left to the addView call below.
    View root = inflater.inflate(LayoutRes.nestedScroll, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so getRoot returns the NestedScrollView
    // itself.
    return bind(root);
  }
}
