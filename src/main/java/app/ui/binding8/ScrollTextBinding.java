/*
 * Binds a ScrollView root to a header text, a body text and a Material button found by id.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import questionnaire.mapper.ActionIds;

public final class ScrollTextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView continueAnyway;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton actionButton;

  private ScrollTextBinding(@NonNull ScrollView rootView, @NonNull TextView titleText,
      @NonNull TextView bodyText, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    // continueAnyway holds the view under ActionIds.headerText, and actionButton below takes the
    // one under footerButton.
    this.continueAnyway = titleText;
    this.bodyText = bodyText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // headerText, bodyText and footerButton are checked in that order; the first null breaks out
    // with id still set to it, so a missing footerButton is reported only once both texts exist.
    missingId: {
      id = ActionIds.headerText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ActionIds.footerButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The ScrollView cast follows the lookups, so a wrong root type with all three views present
      // throws ClassCastException here.
      return new ScrollTextBinding((ScrollView) rootView, titleText, bodyText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
