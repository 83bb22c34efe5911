/*
 * Binds a LinearLayout root to an inner LinearLayout and a TextView found by id, held in final
 * fields.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import questionnaire.mapper.ActionIds;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerQueContainer;

  @NonNull
  public final TextView textView;

  private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    // innerQueContainer holds the view under ActionIds.contentLayout; textView holds the one under
    // contentText.
    this.innerQueContainer = contentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // contentLayout is looked up before contentText, so if both are missing, only contentLayout is
    // named in the exception.
    missingId: {
      id = ActionIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ActionIds.contentText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root that is not a LinearLayout but
      // has both views throws ClassCastException here.
      return new LinearTextBinding((LinearLayout) rootView, contentLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
