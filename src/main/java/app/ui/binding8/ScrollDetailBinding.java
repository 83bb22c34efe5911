/*
 * Binds a ScrollView root to a title, an action button, two text views and an icon found by id,
 * and holds them in final fields. bind either returns with every field set or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import questionnaire.mapper.ActionIds;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView patientNameTv;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView iconImage;

  private ScrollDetailBinding(@NonNull ScrollView rootView, @NonNull TextView titleText,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView descriptionText,
      @NonNull TextView infoText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    // patientNameTv holds the view under ActionIds.descriptionText, and infoText holds the one
    // under ActionIds.messageText.
    this.patientNameTv = descriptionText;
    this.infoText = infoText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is titleText, actionButton, descriptionText, messageText, iconImage; a null at any
    // step leaves id on that entry and skips the rest.
    missingId: {
      id = ActionIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ActionIds.descriptionText;
      // The lookup is typed MaterialTextView, so a view of another class under descriptionText
      // throws ClassCastException on assignment rather than NullPointerException.
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ActionIds.messageText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ActionIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only here, after all five views are found.
      return new ScrollDetailBinding((ScrollView) rootView, titleText, actionButton,
          descriptionText, infoText, iconImage);
    }
    // The resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
