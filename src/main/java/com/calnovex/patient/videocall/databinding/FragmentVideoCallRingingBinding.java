/*
 * Wraps the inflated ringing layout and holds typed references to its four required child views.
 * Either inflate method loads the layout and hands its root to bind. bind looks each view up by id
 * and builds the object only when all four are found; otherwise it throws with the name of the
 * first missing id.
 */
package com.calnovex.patient.videocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for the ringing screen: the doctor's photo or initials, name and the answer
 * button.
 */
public final class FragmentVideoCallRingingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button answerButton;

  @NonNull
  public final TextView doctorInitialsTv;

  @NonNull
  public final ImageView doctorIv;

  @NonNull
  public final TextView nameTv;

  private FragmentVideoCallRingingBinding(@NonNull ConstraintLayout rootView, @NonNull Button answerButton, @NonNull TextView doctorInitialsTv, @NonNull ImageView doctorIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.doctorInitialsTv = doctorInitialsTv;
    this.doctorIv = doctorIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCallRingingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and the layout_ attributes on its root are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCallRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns the layout's own root rather than the parent, which is
    // what bind needs. Attaching is done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_video_call_ringing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCallRingingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found. If both answerButton and nameTv are absent, the message names answerButton, since it
    // is checked first.
    int id;
    missingId: {
      id = R.id.answerButton;
      Button answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }
      id = R.id.doctorInitialsTv;
      TextView doctorInitialsTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorInitialsTv == null) {
        break missingId;
      }
      id = R.id.doctorIv;
      ImageView doctorIv = ViewBindings.findChildViewById(rootView, id);
      if (doctorIv == null) {
        break missingId;
      }
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentVideoCallRingingBinding((ConstraintLayout) rootView, answerButton, doctorInitialsTv, doctorIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, of the form package:id/name,
    // for example ending in id/doctorIv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
