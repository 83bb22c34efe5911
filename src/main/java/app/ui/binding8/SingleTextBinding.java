/*
 * Binds a LinearLayout root to one TextView found under ActionIds.label.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import questionnaire.mapper.ActionIds;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private SingleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // There is only one lookup, so id is fixed and the error message, if thrown, always names
    // label.
    int id = ActionIds.label;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      // The resource name of label is appended to the message, so the failing id reads by name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of another type that does contain the label view throws ClassCastException here
    // instead.
    return new SingleTextBinding((LinearLayout) rootView, textView);
  }

}
