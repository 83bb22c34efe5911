/*
 * Binds a FrameLayout root to seven descendant views, among them a RecyclerView, a ScrollView, a
 * progress bar and an action button, and exposes them through final fields. bind resolves them one
 * by one in a fixed order, and any miss ends in a NullPointerException naming that id, so a
 * returned instance has every field set.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import questionnaire.mapper.ActionIds;

public final class FrameScrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconImage;

  private FrameScrollBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull FrameLayout root, @NonNull MaterialButton actionButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView, @NonNull TextView messageText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameScrollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is titleText, actionButton, progressBar, recyclerView, scrollView, messageText,
    // iconImage; id holds the entry being looked up, so a break reports exactly that one.
    missingId: {
      id = ActionIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast runs after titleText is found but before the other lookups, so a root that is
      // not a FrameLayout throws ClassCastException as soon as titleText exists, even if later
      // views are missing.
      FrameLayout root = (FrameLayout) rootView;

      id = ActionIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ActionIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ActionIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ActionIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ActionIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ActionIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; rootView and root are the
      // same object here.
      return new FrameScrollBinding((FrameLayout) rootView, titleText, root, actionButton,
          progressBar, recyclerView, scrollView, messageText, iconImage);
    }
    // The int id is turned into its resource name, so the message shows the layout's id by name
    // rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
