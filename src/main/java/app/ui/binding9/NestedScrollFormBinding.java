/*
 * Binds an already inflated form whose root is a NestedScrollView. The class offers only bind, so
 * callers inflate the view tree themselves and pass its root in. bind looks up eight children by
 * id in a fixed order, stops at the first one absent and throws a NullPointerException carrying
 * that id's resource name. On success the binding holds the root, a submit button, a title text
 * and two pairs of input field and input layout.
 */
package app.ui.binding9;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.deeplink.ViewIds;

public final class NestedScrollFormBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LoaderButton submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  /**
   * Called only from bind, after every view argument has been checked for null, so each public
   * field is non-null.
   */
  private NestedScrollFormBinding(@NonNull NestedScrollView rootView,
      @NonNull LoaderButton submitButton, @NonNull TextView titleText,
      @NonNull TextInputEditText firstInput, @NonNull TextView firstLabel,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputEditText secondInput,
      @NonNull TextView secondLabel, @NonNull TextInputLayout secondInputLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollFormBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    // Each step writes id before the lookup, so breaking out leaves id pointing at the missing
    // view; the code after the block runs only on failure, because success returns inside it.
    missingId: {
      id = ViewIds.add_logo;
      LoaderButton submitButton = (LoaderButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.appointment_setting;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.badge_text_protection;
      TextInputEditText firstInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.field_label;
      TextView firstLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.bottom_nav_icon_messages;
      TextInputLayout firstInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ViewIds.calendar_action;
      TextInputEditText secondInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.see_more_text;
      TextView secondLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.calories_info_icon;
      TextInputLayout secondInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a NestedScrollView throws
      // ClassCastException after all eight lookups succeed.
      return new NestedScrollFormBinding((NestedScrollView) rootView, submitButton, titleText, firstInput, firstLabel, firstInputLayout, secondInput, secondLabel, secondInputLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message and throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
