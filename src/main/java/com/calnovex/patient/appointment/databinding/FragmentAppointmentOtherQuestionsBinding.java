/*
 * Holds direct references to the views of the other-questions layout, so a screen can reach them
 * without looking them up by id. inflate builds the layout without attaching it, adds it to the
 * parent when asked, then hands the root to bind. bind looks up each required child in a fixed
 * order. It either returns a binding over all four or throws, naming the first id it could not
 * find.
 */
package com.calnovex.patient.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.calnovex.core.view.EditTextWithButton;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for the other-questions page: the own questions, the field to add one and the pager buttons.
 */
public final class FragmentAppointmentOtherQuestionsBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, cast to ScrollView in bind; a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final EditTextWithButton inputField;

  @NonNull
  public final MaterialButton previousBtn;

  @NonNull
  public final MaterialButton primaryButton;

  private FragmentAppointmentOtherQuestionsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layout, @NonNull EditTextWithButton inputField, @NonNull MaterialButton previousBtn, @NonNull MaterialButton primaryButton) {
    this.rootView = rootView;
    this.layout = layout;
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
  public static FragmentAppointmentOtherQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the layout root as
    // bind's input. When attachToParent is true the parent must be non-null, despite its
    // annotation, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_appointment_other_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentOtherQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. id is overwritten
    // before each lookup, so after a break it holds the one that failed. For example, if
    // inputField is absent, id is R.id.inputField when the break happens.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      id = R.id.inputField;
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
      return new FragmentAppointmentOtherQuestionsBinding((ScrollView) rootView, layout, inputField, previousBtn, primaryButton);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
