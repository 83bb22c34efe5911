/*
 * Binds a vertical form with a step progress view, an input, a checkbox with its label,
 * informational text and an action button. bind resolves nine child ids in a fixed order and
 * throws NullPointerException naming the first one absent. Once all nine are found, it casts the
 * root to LinearLayout and passes the views to the private constructor, which stores them for
 * getRoot and the public fields.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.onboarding.AnimatingProgressView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import auth.R;

public final class LinearCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton actionButton;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Holds the view found under R.id.formInput, and passwordTil holds the one found under
   * R.id.formInputLayout.
   */
  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordTil;

  /**
   * Holds the view found under R.id.stepProgress.
   */
  @NonNull
  public final AnimatingProgressView progressView;

  /**
   * Holds the view found under R.id.noteText.
   */
  @NonNull
  public final TextView errorText;

  /**
   * Holds the view found under R.id.hintText.
   */
  @NonNull
  public final TextView infoText;

  /**
   * Holds the view found under R.id.checkBoxLabel.
   */
  @NonNull
  public final TextView checkLabel;

  private LinearCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton actionButton, @NonNull TextView infoText,
      @NonNull AnimatingProgressView progressView, @NonNull TextView errorText,
      @NonNull TextInputEditText passwordEt, @NonNull TextInputLayout passwordTil,
      @NonNull TextView messageText, @NonNull AppCompatCheckBox checkBox,
      @NonNull TextView checkLabel) {
    // Parameters follow the lookup order in bind, so both lists must change together when the
    // layout gains or loses a view.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.infoText = infoText;
    this.progressView = progressView;
    this.errorText = errorText;
    this.passwordEt = passwordEt;
    this.passwordTil = passwordTil;
    this.checkBox = checkBox;
    this.checkLabel = checkLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearCheckboxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the missing view. For example,
    // if actionButton, hintText and stepProgress resolve but noteText does not, the message names
    // R.id.noteText.
    missingId: {
      id = R.id.actionButton;
      LoaderButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.stepProgress;
      AnimatingProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.formInput;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.formInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      // feedbackText is required for bind to succeed, like every other id in this block.
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxLabel;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      // The cast runs after all nine lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new LinearCheckboxBinding((LinearLayout) rootView, actionButton, titleText, progressView,
          statusText, inputEditText, inputLayout, messageText, checkBox, titleText2);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
