/*
 * Binds a ConstraintLayout root to a title text, an image and a subtitle text found by id, and
 * holds them in final fields that bind guarantees are non-null.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import questionnaire.mapper.ActionIds;

public final class ConstraintTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  private ConstraintTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    // answerTv takes the view under itemTitle, imageView the one under itemIcon and subtitleText
    // the one under itemSubtitle.
    this.answerTv = titleText;
    this.imageView = iconImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order itemTitle, itemIcon, itemSubtitle and stop at the first null, which
    // leaves id on that entry for the message thrown below.
    missingId: {
      id = ActionIds.itemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.itemIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ActionIds.itemSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has passed, so a missing view is reported
      // before a wrong root type would be.
      return new ConstraintTextBinding((ConstraintLayout) rootView, titleText, iconImage,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
