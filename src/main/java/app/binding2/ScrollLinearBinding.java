/*
 * Binds a ScrollView root to a LinearLayout content container and a message TextView, both found
 * by ID. bind checks the content layout before the message and throws naming the first missing ID.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.symptoms2.ViewIds;

public final class ScrollLinearBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView label;

  private ScrollLinearBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layout,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.layout = layout;
    this.label = label;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollLinearBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if the view is missing.
    int id;
    missingId: {
      id = ViewIds.content_layout;
      // If the content layout is missing, the message view is never looked up, and the error names
      // only the content layout ID.
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.message;
      // A view with the message ID that is not a TextView throws ClassCastException here.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast fails.
      return new ScrollLinearBinding((ScrollView) rootView, layout, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
