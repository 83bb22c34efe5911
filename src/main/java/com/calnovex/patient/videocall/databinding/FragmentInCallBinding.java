/*
 * Binds the fragment_in_call layout, whose root is a ConstraintLayout, to fifteen typed views.
 * inflate creates the tree, attaches it only when asked, and ends in bind. bind looks up the views
 * one by one in a fixed order, stops at the first one that is absent, and names it in the
 * exception. Only a complete lookup reaches the private constructor, so each field of an instance
 * is non-null.
 */
package com.calnovex.patient.videocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for the in-call screen: the remote and local video with their overlays and
 * indicators, the connecting text and the call controls.
 */
public final class FragmentInCallBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility also applies to the views it references in
   * the layout, so they are shown or hidden at once.
   */
  @NonNull
  public final Group btnGroup;

  @NonNull
  public final TextView connectingTv;

  @NonNull
  public final Button endCallBtn;

  @NonNull
  public final Button flipCameraBtn;

  /**
   * gradientView, localOverlay and remoteOverlay are typed as plain View, so bind only requires
   * that views with these IDs exist.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageView localMuteIndicatorIv;

  @NonNull
  public final View localOverlay;

  @NonNull
  public final ImageView localPauseIndicatorIv;

  @NonNull
  public final FrameLayout localVideoContainer;

  @NonNull
  public final Button muteBtn;

  @NonNull
  public final Button pauseBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View remoteOverlay;

  @NonNull
  public final TextView remoteStatusTv;

  @NonNull
  public final FrameLayout remoteVideoContainer;

  /**
   * Private, because bind is the only caller and passes only views it has checked for null.
   */
  private FragmentInCallBinding(@NonNull ConstraintLayout rootView, @NonNull Group btnGroup, @NonNull TextView connectingTv, @NonNull Button endCallBtn, @NonNull Button flipCameraBtn, @NonNull View gradientView, @NonNull ImageView localMuteIndicatorIv, @NonNull View localOverlay, @NonNull ImageView localPauseIndicatorIv, @NonNull FrameLayout localVideoContainer, @NonNull Button muteBtn, @NonNull Button pauseBtn, @NonNull ProgressBar progressBar, @NonNull View remoteOverlay, @NonNull TextView remoteStatusTv, @NonNull FrameLayout remoteVideoContainer) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.connectingTv = connectingTv;
    this.endCallBtn = endCallBtn;
    this.flipCameraBtn = flipCameraBtn;
    this.gradientView = gradientView;
    this.localMuteIndicatorIv = localMuteIndicatorIv;
    this.localOverlay = localOverlay;
    this.localPauseIndicatorIv = localPauseIndicatorIv;
    this.localVideoContainer = localVideoContainer;
    this.muteBtn = muteBtn;
    this.pauseBtn = pauseBtn;
    this.progressBar = progressBar;
    this.remoteOverlay = remoteOverlay;
    this.remoteStatusTv = remoteStatusTv;
    this.remoteVideoContainer = remoteVideoContainer;
  }

  /**
   * Returns the same root instance for the binding's whole lifetime.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent; the caller adds the returned root where it is needed.
   */
  @NonNull
  public static FragmentInCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_in_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInCallBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching. A break leaves the block
    // with that ID still set, so the code after the block knows which view was absent.
    missingId: {
      // The checks run in this fixed order and stop at the first gap. If both muteBtn and pauseBtn
      // are absent, the message names muteBtn, and pauseBtn is never looked up.
      id = R.id.btnGroup;
      // findChildViewById searches the root's descendants, not the root itself. Its result is
      // checked against Group at this assignment, so a view of another class throws
      // ClassCastException.
      Group btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }
      id = R.id.connectingTv;
      TextView connectingTv = ViewBindings.findChildViewById(rootView, id);
      if (connectingTv == null) {
        break missingId;
      }
      id = R.id.endCallBtn;
      Button endCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (endCallBtn == null) {
        break missingId;
      }
      id = R.id.flipCameraBtn;
      Button flipCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (flipCameraBtn == null) {
        break missingId;
      }
      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }
      id = R.id.localMuteIndicatorIv;
      ImageView localMuteIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (localMuteIndicatorIv == null) {
        break missingId;
      }
      id = R.id.localOverlay;
      View localOverlay = ViewBindings.findChildViewById(rootView, id);
      if (localOverlay == null) {
        break missingId;
      }
      id = R.id.localPauseIndicatorIv;
      ImageView localPauseIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (localPauseIndicatorIv == null) {
        break missingId;
      }
      id = R.id.localVideoContainer;
      FrameLayout localVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoContainer == null) {
        break missingId;
      }
      id = R.id.muteBtn;
      Button muteBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }
      id = R.id.pauseBtn;
      Button pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.remoteOverlay;
      View remoteOverlay = ViewBindings.findChildViewById(rootView, id);
      if (remoteOverlay == null) {
        break missingId;
      }
      id = R.id.remoteStatusTv;
      TextView remoteStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteStatusTv == null) {
        break missingId;
      }
      id = R.id.remoteVideoContainer;
      FrameLayout remoteVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoContainer == null) {
        break missingId;
      }
      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentInCallBinding((ConstraintLayout) rootView, btnGroup, connectingTv, endCallBtn, flipCameraBtn, gradientView, localMuteIndicatorIv, localOverlay, localPauseIndicatorIv, localVideoContainer, muteBtn, pauseBtn, progressBar, remoteOverlay, remoteStatusTv, remoteVideoContainer);
    }
    // getResourceName gives the package-qualified name of the missing ID, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
