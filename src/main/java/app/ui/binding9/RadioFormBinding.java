/*
 * Inflates or binds a form with a LinearLayout root that holds a continue button, a second button,
 * and four radio buttons with a RadioGroup. inflate creates LayoutIds.activity_sign_fb unattached
 * and passes it to bind, which resolves the children by id in a fixed order. If any child cannot
 * be found, bind stops and throws a NullPointerException naming that id; otherwise every public
 * field is non-null.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.button.MaterialButton;

import app.deeplink.ViewIds;
import app.deeplink.LayoutIds;

public final class RadioFormBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton continueButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final AppCompatRadioButton firstRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton secondRadio;

  @NonNull
  public final AppCompatRadioButton thirdRadio;

  @NonNull
  public final AppCompatRadioButton fourthRadio;

  /**
   * Called only by bind, with arguments that were each checked for null or, for optionsLayout,
   * taken from the root itself.
   */
  private RadioFormBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton continueButton, @NonNull MaterialButton nextButton,
      @NonNull AppCompatRadioButton firstRadio, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout optionsLayout, @NonNull AppCompatRadioButton secondRadio,
      @NonNull AppCompatRadioButton thirdRadio, @NonNull AppCompatRadioButton fourthRadio) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.nextButton = nextButton;
    this.firstRadio = firstRadio;
    this.radioGroup = radioGroup;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.fourthRadio = fourthRadio;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root rather than parent; attaching is then
    // done by addView, which needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.activity_sign_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioFormBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    // Each id is stored before its lookup so a break reports the right view; a successful run
    // returns from inside the block, which leaves the code below for failures only.
    missingId: {
      id = ViewIds.add_logo;
      LoaderButton continueButton = (LoaderButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ViewIds.admin_down_card;
      MaterialButton nextButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.active_badge_text;
      AppCompatRadioButton firstRadio = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = ViewIds.background_color;
      RadioGroup radioGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // optionsLayout is the root cast to LinearLayout, not a looked-up child, so it needs no null
      // check; if the root is another type, it throws ClassCastException before the last three
      // lookups run.
      LinearLayout optionsLayout = (LinearLayout) rootView;

      id = ViewIds.bottom_view;
      AppCompatRadioButton secondRadio = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = ViewIds.calender_two;
      AppCompatRadioButton thirdRadio = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdRadio == null) {
        break missingId;
      }

      id = ViewIds.clear_label;
      AppCompatRadioButton fourthRadio = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthRadio == null) {
        break missingId;
      }

      return new RadioFormBinding((LinearLayout) rootView, continueButton, nextButton, firstRadio, radioGroup, optionsLayout, secondRadio, thirdRadio, fourthRadio);
    }
    // Reached only when a lookup returned null; getResourceName gives the id's full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
