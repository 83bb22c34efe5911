/*
 * Holds typed references to nine views of a topic page under a ScrollView root: the title, a
 * container, two label-and-layout pairs, an input field with a button, and previous and primary
 * buttons. bind looks up each view in a fixed order and throws, naming the first missing id, so a
 * returned binding has every field non-null. inflate creates the layout and hands its root to
 * bind.
 */
package com.calnovex.patient.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.calnovex.core.view.EditTextWithButton;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for one topic's page: its title, the logged history, its questions, the own-question field and the pager buttons.
 */
public final class FragmentAppointmentModuleQuestionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView secondHint;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final EditTextWithButton inputField;

  @NonNull
  public final MaterialButton previousBtn;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private FragmentAppointmentModuleQuestionsBinding(@NonNull ScrollView rootView, @NonNull TextView titleTv, @NonNull LinearLayout container, @NonNull TextView secondHint, @NonNull LinearLayout secondLayout, @NonNull TextView firstLabel, @NonNull LinearLayout firstLayout, @NonNull EditTextWithButton inputField, @NonNull MaterialButton previousBtn, @NonNull MaterialButton primaryButton) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.container = container;
    this.secondHint = secondHint;
    this.secondLayout = secondLayout;
    this.firstLabel = firstLabel;
    this.firstLayout = firstLayout;
    this.inputField = inputField;
    this.previousBtn = previousBtn;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentModuleQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent still supplies layout params; the root is added to
    // the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appointment_module_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentModuleQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends either in a return with all views found or in a break, with id
    // holding the view that was not found.
    missingId: {
      // Lookups search below the root and run in field order, so when several views are missing
      // only the first is reported.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.secondHint;
      TextView secondHint = ViewBindings.findChildViewById(rootView, id);
      if (secondHint == null) {
        break missingId;
      }
      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }
      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }
      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }
      id = R.id.inputField;
      // The generic lookup casts to the declared type, so a view of another type under this id
      // fails with a cast error rather than a missing-view error.
      EditTextWithButton inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }
      id = R.id.previousBtn;
      MaterialButton previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      // The root passed in must be a ScrollView, or this cast throws.
      return new FragmentAppointmentModuleQuestionsBinding((ScrollView) rootView, titleTv, container, secondHint, secondLayout, firstLabel, firstLayout, inputField, previousBtn, primaryButton);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding either returns a complete object or throws; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
