/*
 * Binds a layout to two images, two linear containers and two text views, checking for a Guideline
 * as well, and offers inflate to add the layout to a parent and bind it in one call. The binding's
 * root is whatever view bind receives; after inflate that is the parent group, not the inflated
 * layout.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import questionnaire.mapper.ActionIds;
import questionnaire.mapper.LayoutRes;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout bottomContainer;

  private ImageCardBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull LinearLayout leftContainer, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout bottomContainer) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.leftContainer = leftContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Seven lookups run in the order guideline, leftImage, rightImage, leftContainer, cardTitle,
    // cardSubtitle, bottomContainer; the Guideline is required like the rest.
    missingId: {
      id = ActionIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ActionIds.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ActionIds.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ActionIds.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      // titleText and subtitleText come from the cardTitle and cardSubtitle ids.
      id = ActionIds.cardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.cardSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ActionIds.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View, so a root of any type is
      // accepted.
      return new ImageCardBinding(rootView, guideline, leftImage, rightImage, leftContainer,
          titleText, subtitleText, bottomContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views under parent and returns parent, so
    // bind is called on parent and finds the new views there.
    inflater.inflate(LayoutRes.imageCard, parent);
    return bind(parent);
  }
}
