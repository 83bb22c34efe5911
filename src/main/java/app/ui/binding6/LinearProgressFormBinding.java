/*
 * Builds and binds a vertical form holding a step progress view, a header, a subtitle, a card with
 * title, description and icon, two text inputs and an action button. inflate creates the layout,
 * optionally adds it to a parent, and calls bind. bind resolves twelve child ids in order and
 * throws on the first one absent. Otherwise it hands every view to the private constructor, whose
 * parameter order matches the lookups rather than the fields.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.onboarding.AnimatingProgressView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import auth.R;

public final class LinearProgressFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton actionButton;

  /**
   * Holds the view found under R.id.cardLayout.
   */
  @NonNull
  public final ConstraintLayout doctorLayout;

  /**
   * Holds the view found under R.id.firstInput, and inviteCodeTil holds the one found under
   * R.id.firstInputLayout.
   */
  @NonNull
  public final TextInputEditText inviteCodeEdit;

  @NonNull
  public final TextInputLayout inviteCodeTil;

  /**
   * Holds the view found under R.id.cardTitleText.
   */
  @NonNull
  public final TextView secondText;

  @NonNull
  public final AnimatingProgressView progressView;

  /**
   * Holds the view found under R.id.secondInput, and secondLayout holds the one found under
   * R.id.secondInputLayout.
   */
  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout secondLayout;

  /**
   * Holds the view found under R.id.cardDescriptionText.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Holds the view found under R.id.subtitleText.
   */
  @NonNull
  public final TextView consentTv;

  /**
   * Holds the view found under R.id.titleText.
   */
  @NonNull
  public final TextView docCodeHeaderTv;

  /**
   * Holds the view found under R.id.cardIcon.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Parameter names differ from fields: messageText fills secondText and iconImage fills
   * iconImage.
   */
  private LinearProgressFormBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton actionButton, @NonNull TextView docCodeHeaderTv,
      @NonNull TextView consentTv, @NonNull ConstraintLayout doctorLayout,
      @NonNull TextView firstText, @NonNull TextView messageText,
      @NonNull ImageView iconImage, @NonNull AnimatingProgressView progressView,
      @NonNull TextInputEditText inviteCodeEdit, @NonNull TextInputLayout inviteCodeTil,
      @NonNull TextInputEditText nameEt,
      @NonNull TextInputLayout secondLayout) {
    // Arguments arrive in lookup order: titleText, subtitleText, cardLayout, cardDescriptionText,
    // cardTitleText, cardIcon, stepProgress, then the two inputs with their layouts.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.docCodeHeaderTv = docCodeHeaderTv;
    this.consentTv = consentTv;
    this.doctorLayout = doctorLayout;
    this.firstText = firstText;
    this.secondText = messageText;
    this.iconImage = iconImage;
    this.progressView = progressView;
    this.inviteCodeEdit = inviteCodeEdit;
    this.inviteCodeTil = inviteCodeTil;
    this.nameEt = nameEt;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearProgressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens by hand below. Passing true
    // for attachToParent with a null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.linear_progress_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearProgressFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress. For example, if the first three views resolve but
    // cardLayout does not, control breaks out with id equal to R.id.cardLayout, and the message
    // names it.
    missingId: {
      id = R.id.actionButton;
      LoaderButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardContentLayout == null) {
        break missingId;
      }

      id = R.id.cardDescriptionText;
      // The local name does not match the field: this cardDescriptionText view becomes firstText,
      // and the cardTitleText view below becomes secondText.
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.stepProgress;
      AnimatingProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.firstInput;
      TextInputEditText firstInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstInputEditText == null) {
        break missingId;
      }

      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.secondInput;
      TextInputEditText secondInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondInputEditText == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all twelve lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new LinearProgressFormBinding((LinearLayout) rootView, actionButton, titleText,
          subtitleText, cardContentLayout, statusText, messageText, iconImage, progressView,
          firstInputEditText, firstInputLayout, secondInputEditText, secondInputLayout);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
