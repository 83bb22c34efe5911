/*
 * Binds a ConstraintLayout root to a set of profile views, images and Material text views, that
 * bind looks up by id. bind checks seven ids in order and either returns a binding with its fields
 * set or throws a NullPointerException naming the first absent id.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import questionnaire.mapper.ActionIds;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView statusText;

  private ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull AppCompatImageView avatarImage, @NonNull MaterialTextView nameText,
      @NonNull TextView infoText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    // infoText comes from ActionIds.infoText and statusText from ActionIds.label.
    this.nameText = nameText;
    this.infoText = infoText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is headerImage, profileTitle, profileSubtitle, avatarImage, nameText, infoText,
    // label; the headerImage view must exist for bind to succeed.
    missingId: {
      id = ActionIds.headerImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ActionIds.profileTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.profileSubtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ActionIds.avatarImage;
      // Both headerImage and avatarImage are looked up as AppCompatImageView, so a view under
      // either id that is not of that class makes the typed assignment throw ClassCastException.
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ActionIds.nameText;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ActionIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // statusText is read from the id label, which sits last in the order, so it is searched only
      // after all six earlier views are found.
      id = ActionIds.label;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens only after every lookup passes.
      return new ProfileBinding((ConstraintLayout) rootView, imageView, titleText, subtitleText,
          avatarImage, nameText, infoText, statusText);
    }
    // At this point id is the id of the lookup that broke out, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
