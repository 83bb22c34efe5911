/*
 * Binds a ConstraintLayout root to three views looked up by id and exposes them as final fields;
 * bind either returns a fully filled instance or throws, so no field is ever null.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import questionnaire.mapper.ActionIds;

public final class ConstraintImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView bodyText;

  private ConstraintImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull TextView bodyText) {
    this.rootView = rootView;
    // Fields and ids pair up as answerTv with itemTitle, imageView with itemIcon and bodyText with
    // itemSubtitle.
    this.answerTv = titleText;
    this.imageView = iconImage;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the failing id: if itemTitle is
    // found but itemIcon is not, the message names itemIcon and itemSubtitle is never searched.
    missingId: {
      id = ActionIds.itemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.itemIcon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ActionIds.itemSubtitle;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new ConstraintImageBinding((ConstraintLayout) rootView, titleText, iconImage,
          bodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
