/*
 * Binds a card whose root is a ConstraintLayout and whose barrier, title, subtitle and icon are
 * found by ID under that root. bind looks the children up in a fixed order. It either returns a
 * binding over them or throws with the resource name of the first ID it could not find. Callers
 * then use the public view fields and getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.symptoms2.ViewIds;

public final class BarrierCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private BarrierCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrierCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if the view is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that
      // failed. For example, if the barrier is present but the title is not, the error names the
      // title resource.
      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of another type therefore fails
      // with ClassCastException, not with the missing-view error.
      return new BarrierCardBinding((ConstraintLayout) rootView, barrier, titleText, subtitleText,
          iconImage);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
