/*
 * Wraps the inflated signing layout and holds typed references to its ten required child views,
 * among them a ViewFlipper, a SignaturePad from the signaturepad library and a LoaderButton.
 * Either inflate overload loads the layout and passes its root to bind. bind looks the views up
 * one by one in a fixed order and creates the object only when every one is found. A missing view
 * ends the lookups at once and raises a NullPointerException naming that id; views after it are
 * not checked.
 */
package com.calnovex.questionnaire.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.core.view.LoaderButton;
import com.calnovex.questionnaire.core.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Binding for the signing screen: the earlier signature and the pad, flipped between, with the consent box and the buttons.
 */
public final class FragmentDigitalSignBinding implements ViewBinding {
  /**
   * Root view; the cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button nextButton;

  /**
   * findChildViewById casts to the declared type. A view of another class under this id therefore
   * fails with a ClassCastException, not a null.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView datedText;

  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final LoaderButton submitButton;

  private FragmentDigitalSignBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper flipper, @NonNull ImageView signatureImage, @NonNull ProgressBar progressBar, @NonNull Button nextButton, @NonNull SignaturePad signaturePad, @NonNull TextView datedText, @NonNull CheckBox agreeCheckbox, @NonNull TextView errorTv, @NonNull Button clearButton, @NonNull LoaderButton submitButton) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.signatureImage = signatureImage;
    this.progressBar = progressBar;
    this.nextButton = nextButton;
    this.signaturePad = signaturePad;
    this.datedText = datedText;
    this.agreeCheckbox = agreeCheckbox;
    this.errorTv = errorTv;
    this.clearButton = clearButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and the layout_ attributes on its root are
    // not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back rather than the parent, which bind needs.
    // Attaching happens by hand right after, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_digital_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalSignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so the exception below reports the view that was just
    // not found. For example, with the pad present but datedText absent, the message names
    // datedText and agreeCheckbox is never looked up.
    missingId: {
      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.signatureImage;
      ImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.datedText;
      TextView datedText = ViewBindings.findChildViewById(rootView, id);
      if (datedText == null) {
        break missingId;
      }

      id = R.id.agreeCheckbox;
      CheckBox agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LoaderButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only with all ten views found; the arguments follow the constructor's parameter
      // order.
      return new FragmentDigitalSignBinding((LinearLayout) rootView, flipper, signatureImage, progressBar, nextButton, signaturePad, datedText, agreeCheckbox, errorTv, clearButton, submitButton);
    }
    // getResourceName gives the full name in the form package:id/name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
