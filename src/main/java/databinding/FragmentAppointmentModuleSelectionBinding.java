/*
 * Gives typed access to the views of layout fragment_appointment_module_selection. inflate builds
 * the tree and passes its root to bind. bind looks up six required children in a fixed order and
 * calls the private constructor only after all of them are found, so a holder never exists with a
 * view missing. A missing child ends in a NullPointerException that names its resource, and the
 * fields, set once, point into the one tree that was bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for the topic selection: two intro labels, the topic cards, the summary and next buttons, a progress bar.
 */
public final class FragmentAppointmentModuleSelectionBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type narrows ViewBinding's View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final MaterialButton actionBtn1;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentAppointmentModuleSelectionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull MaterialButton actionBtn1, @NonNull MaterialButton secondButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.actionBtn1 = actionBtn1;
    this.secondButton = secondButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating against parent without attaching lets parent supply the root's layout params. With
   * attachToParent true the root is then added by hand, so parent must not be null in that case.
   * With false, a null parent just gives a detached root.
   */
  @NonNull
  public static FragmentAppointmentModuleSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appointment_module_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentModuleSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. The
    // first gap wins: with both firstLabel and progressBar absent, the message names firstLabel.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }
      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }
      id = R.id.actionBtn1;
      MaterialButton actionBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn1 == null) {
        break missingId;
      }
      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The root is cast only after all six lookups succeed; a root that is not a FrameLayout
      // fails here with a ClassCastException.
      return new FragmentAppointmentModuleSelectionBinding((FrameLayout) rootView, contentView, firstLabel, secondLabel, actionBtn1, secondButton, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
