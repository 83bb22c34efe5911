/*
 * Binds a MaterialCardView root to the one LinearLayout it must contain. bind throws a
 * NullPointerException naming the ID if that child is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.symptoms2.ViewIds;

public final class CardLinearBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout layout;

  private CardLinearBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLinearBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if the view is missing.
    int id;
    missingId: {
      id = ViewIds.card_content;
      // The result type comes from the assignment, so a view with this ID that is not a
      // LinearLayout raises ClassCastException here instead of taking the break.
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws.
      return new CardLinearBinding((MaterialCardView) rootView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
