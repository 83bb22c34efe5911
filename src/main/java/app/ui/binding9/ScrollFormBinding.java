/*
 * Inflates or binds a form whose root is a ScrollView. It exposes a submit button, three text
 * views, a ConstraintLayout, an image view, and an input field with its layout. inflate creates
 * LayoutIds.activity_sign_scroll without attaching it and hands the root to bind. bind resolves
 * eight children by id in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first missing id. All public fields are non-null once bind
 * returns.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.deeplink.ViewIds;
import app.deeplink.LayoutIds;

public final class ScrollFormBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoaderButton submitButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already checked for
   * null.
   */
  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull LoaderButton submitButton,
      @NonNull TextView firstLabel, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull ImageView iconView,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.firstLabel = firstLabel;
    this.contentLayout = contentLayout;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.iconView = iconView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new root itself, not parent, which is what bind
    // must receive; parent still supplies layout params when present.
    View root = inflater.inflate(LayoutIds.activity_sign_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    // Writing id before each lookup means a break leaves id naming the view that failed; the
    // success path returns from inside, so the statements after the block handle only failures.
    missingId: {
      id = ViewIds.add_logo;
      LoaderButton submitButton = (LoaderButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.account_name_label;
      TextView firstLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.action_bar;
      ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.apple_login;
      TextView secondLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.appointment_status;
      TextView thirdLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ViewIds.account_profile_user_icon;
      ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.search_text_view;
      TextInputEditText inputField = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.search_view;
      TextInputLayout inputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups; a root that is not a ScrollView throws
      // ClassCastException instead of the missing-view error.
      return new ScrollFormBinding((ScrollView) rootView, submitButton, firstLabel, contentLayout, secondLabel, thirdLabel, iconView, inputField, inputLayout);
    }
    // getResourceName expands the numeric id to its full resource name for the message and throws
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
