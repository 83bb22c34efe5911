/*
 * Gives typed access to the views of the fragment_profile_home layout, whose root is a ScrollView.
 * inflate builds the view tree from that layout and adds it to the given parent only when asked.
 * It then hands the root to bind, which finds thirty-five views by ID. bind fails as a whole if
 * any of them is absent and otherwise passes them, with the root, to the private constructor, so
 * every instance holds only non-null views. The fields are final and public, so callers read the
 * views straight from the binding once bind has run.
 */
package com.calnovex.patient.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.calnovex.patient.profile.R;
import com.google.android.material.button.MaterialButton;

/** The profile home: the user's details, the notification and permission rows, the links. */
public final class FragmentProfileHomeBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's root, kept private and handed out only through getRoot. bind casts it to
   * ScrollView, so a layout with a different root type fails there rather than later.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public view field below, this is set once by the constructor from bind's lookup. It
   * is never null afterwards, because bind throws before construction when any lookup comes back
   * empty.
   */
  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout myDoctorRow;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout pushContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final SwitchCompat pushNotificationSwitch;

  @NonNull
  public final Button settingsBtn;

  @NonNull
  public final TextView settingsTv;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View settingsSeparator;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final LinearLayout cameraContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * One of the two MaterialButton fields, with micSettingsBtn. The other buttons are typed as
   * plain Button, so only these two expose the Material button API without a cast.
   */
  @NonNull
  public final MaterialButton cameraSettingsBtn;

  @NonNull
  public final LinearLayout micContainer;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final MaterialButton micSettingsBtn;

  @NonNull
  public final LinearLayout updateContainer;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button secondaryButton;

  /**
   * Private, so bind is the only way to build an instance. This keeps the non-null guarantee,
   * since no caller can pass views that bind has not checked.
   */
  private FragmentProfileHomeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerLl,
      @NonNull TextView errorText,
      @NonNull TextView messageText,
      @NonNull LinearLayout actionsLayout,
      @NonNull TextView footerText,
      @NonNull LinearLayout linearContainer,
      @NonNull TextView titleText,
      @NonNull LinearLayout rightLayout,
      @NonNull TextView badgeText,
      @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout myDoctorRow,
      @NonNull TextView captionText,
      @NonNull LinearLayout pushContainer,
      @NonNull TextView statusText,
      @NonNull TextView notesText,
      @NonNull SwitchCompat pushNotificationSwitch,
      @NonNull Button settingsBtn,
      @NonNull TextView settingsTv,
      @NonNull View settingsSeparator,
      @NonNull LinearLayout emailContainer,
      @NonNull TextView labelText,
      @NonNull TextView hintText,
      @NonNull SwitchCompat toggleSwitch,
      @NonNull LinearLayout cameraContainer,
      @NonNull TextView subtitleText,
      @NonNull TextView valueText,
      @NonNull MaterialButton cameraSettingsBtn,
      @NonNull LinearLayout micContainer,
      @NonNull TextView amountText,
      @NonNull TextView feeText,
      @NonNull MaterialButton micSettingsBtn,
      @NonNull LinearLayout updateContainer,
      @NonNull Button retryButton,
      @NonNull TextView infoText,
      @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.errorText = errorText;
    this.messageText = messageText;
    this.actionsLayout = actionsLayout;
    this.footerText = footerText;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
    this.rightLayout = rightLayout;
    this.badgeText = badgeText;
    this.leftLayout = leftLayout;
    this.myDoctorRow = myDoctorRow;
    this.captionText = captionText;
    this.pushContainer = pushContainer;
    this.statusText = statusText;
    this.notesText = notesText;
    this.pushNotificationSwitch = pushNotificationSwitch;
    this.settingsBtn = settingsBtn;
    this.settingsTv = settingsTv;
    this.settingsSeparator = settingsSeparator;
    this.emailContainer = emailContainer;
    this.labelText = labelText;
    this.hintText = hintText;
    this.toggleSwitch = toggleSwitch;
    this.cameraContainer = cameraContainer;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.cameraSettingsBtn = cameraSettingsBtn;
    this.micContainer = micContainer;
    this.amountText = amountText;
    this.feeText = feeText;
    this.micSettingsBtn = micSettingsBtn;
    this.updateContainer = updateContainer;
    this.retryButton = retryButton;
    this.infoText = infoText;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Returns the same ScrollView that bind received, for use as a content view or a fragment's
   * view; the binding never replaces it.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_profile_home and binds it. When attachToParent is true the parent must be
   * non-null, because the root is added with parent.addView and a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static FragmentProfileHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout params suited to that
    // parent for the root. The adding is left to the next step, so the same code serves both
    // attached and detached use.
    View root = inflater.inflate(R.layout.fragment_profile_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout that lacks any required ID fails here, when the
    // screen is built, rather than at the first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileHomeBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants. Its generic result is checked
    // against the declared type at each assignment, so a view of the wrong class throws
    // ClassCastException on its own line, before the null check runs.
    LinearLayout containerLl = rootView.findViewById(R.id.containerLl);
    TextView errorText = rootView.findViewById(R.id.errorText);
    TextView messageText = rootView.findViewById(R.id.messageText);
    LinearLayout actionsLayout = rootView.findViewById(R.id.actionsLayout);
    TextView footerText = rootView.findViewById(R.id.footerText);
    LinearLayout linearContainer = rootView.findViewById(R.id.linearContainer);
    TextView titleText = rootView.findViewById(R.id.titleText);
    LinearLayout rightLayout = rootView.findViewById(R.id.rightLayout);
    TextView badgeText = rootView.findViewById(R.id.badgeText);
    LinearLayout leftLayout = rootView.findViewById(R.id.leftLayout);
    LinearLayout myDoctorRow = rootView.findViewById(R.id.myDoctorRow);
    TextView captionText = rootView.findViewById(R.id.captionText);
    LinearLayout pushContainer = rootView.findViewById(R.id.pushContainer);
    TextView statusText = rootView.findViewById(R.id.statusText);
    TextView notesText = rootView.findViewById(R.id.notesText);
    SwitchCompat pushNotificationSwitch = rootView.findViewById(R.id.pushNotificationSwitch);
    Button settingsBtn = rootView.findViewById(R.id.settingsBtn);
    TextView settingsTv = rootView.findViewById(R.id.settingsTv);
    View settingsSeparator = rootView.findViewById(R.id.settingsSeparator);
    LinearLayout emailContainer = rootView.findViewById(R.id.emailContainer);
    TextView labelText = rootView.findViewById(R.id.labelText);
    TextView hintText = rootView.findViewById(R.id.hintText);
    SwitchCompat toggleSwitch = rootView.findViewById(R.id.toggleSwitch);
    LinearLayout cameraContainer = rootView.findViewById(R.id.cameraContainer);
    TextView subtitleText = rootView.findViewById(R.id.subtitleText);
    TextView valueText = rootView.findViewById(R.id.valueText);
    MaterialButton cameraSettingsBtn = rootView.findViewById(R.id.cameraSettingsBtn);
    LinearLayout micContainer = rootView.findViewById(R.id.micContainer);
    TextView amountText = rootView.findViewById(R.id.amountText);
    TextView feeText = rootView.findViewById(R.id.feeText);
    MaterialButton micSettingsBtn = rootView.findViewById(R.id.micSettingsBtn);
    LinearLayout updateContainer = rootView.findViewById(R.id.updateContainer);
    Button retryButton = rootView.findViewById(R.id.retryButton);
    TextView infoText = rootView.findViewById(R.id.infoText);
    Button secondaryButton = rootView.findViewById(R.id.secondaryButton);
    // All lookups run before this single check, so a missing view is reported with one generic
    // message that does not say which ID failed. To find it, compare each ID in this list against
    // the layout.
    if (containerLl == null || errorText == null || messageText == null || actionsLayout == null || footerText == null || linearContainer == null || titleText == null || rightLayout == null || badgeText == null || leftLayout == null || myDoctorRow == null || captionText == null || pushContainer == null || statusText == null || notesText == null || pushNotificationSwitch == null || settingsBtn == null || settingsTv == null || settingsSeparator == null || emailContainer == null || labelText == null || hintText == null || toggleSwitch == null || cameraContainer == null || subtitleText == null || valueText == null || cameraSettingsBtn == null || micContainer == null || amountText == null || feeText == null || micSettingsBtn == null || updateContainer == null || retryButton == null || infoText == null || secondaryButton == null) {
      throw new NullPointerException("Missing required view in fragment_profile_home");
    }
    // The root is cast to ScrollView to match getRoot's return type. A layout whose root is
    // another type fails here with ClassCastException, after all the other views were found.
    return new FragmentProfileHomeBinding((ScrollView) rootView, containerLl, errorText, messageText, actionsLayout, footerText, linearContainer, titleText, rightLayout, badgeText, leftLayout, myDoctorRow, captionText, pushContainer, statusText, notesText, pushNotificationSwitch, settingsBtn, settingsTv, settingsSeparator, emailContainer, labelText, hintText, toggleSwitch, cameraContainer, subtitleText, valueText, cameraSettingsBtn, micContainer, amountText, feeText, micSettingsBtn, updateContainer, retryButton, infoText, secondaryButton);
  }
}
