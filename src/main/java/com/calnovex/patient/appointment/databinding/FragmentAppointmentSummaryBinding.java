/*
 * Gives a screen direct fields for the summary layout's two branches under one FrameLayout root.
 * The content branch has a scroll view, a list container and an action button; the empty branch
 * has a container, a text and a second button. inflate creates the view tree without attaching it,
 * attaches it only when asked, and passes it to bind. bind resolves six children in a fixed order
 * and stops at the first one absent, throwing with that child's resource name. Only when all six
 * exist does it build the binding.
 */
package com.calnovex.patient.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for the planning summary: the chosen topics, the save button, and the empty state with its links.
 */
public final class FragmentAppointmentSummaryBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the passed view to FrameLayout, so only a layout with
   * that root type can be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MaterialButton actionBtn;

  /**
   * Both branches are always bound together; nothing in this class sets which one is visible.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialButton secondLoaderButton;

  private FragmentAppointmentSummaryBinding(@NonNull FrameLayout rootView, @NonNull ScrollView contentView, @NonNull LinearLayout layout, @NonNull MaterialButton actionBtn, @NonNull LinearLayout emptyView, @NonNull TextView textView, @NonNull MaterialButton secondLoaderButton) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.layout = layout;
    this.actionBtn = actionBtn;
    this.emptyView = emptyView;
    this.textView = textView;
    this.secondLoaderButton = secondLoaderButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate and calling addView separately keeps the layout root as bind's
    // input. A true flag with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.fragment_appointment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is overwritten before each one, so after a break it
    // still names the child that was missing. Only the first missing child is reported: if
    // actionBtn and emptyView are both absent, the message names actionBtn.
    missingId: {
      id = R.id.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      id = R.id.actionBtn;
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.secondLoaderButton;
      MaterialButton secondLoaderButton = ViewBindings.findChildViewById(rootView, id);
      if (secondLoaderButton == null) {
        break missingId;
      }
      return new FragmentAppointmentSummaryBinding((FrameLayout) rootView, contentView, layout, actionBtn, emptyView, textView, secondLoaderButton);
    }
    // Resolving the name needs the view's Resources, and the result has the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
