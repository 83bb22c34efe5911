/*
 * Inflates or binds the update prompt layout and keeps typed references to its picture, two texts
 * and button. Both inflate forms end in bind. bind looks up each view by id in a fixed order and
 * throws a NullPointerException naming the first one missing, so callers get either every view or
 * none.
 */
package com.calnovex.patient.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for the update prompt: the update picture, title, info text and the update button.
 */
public final class UpdatePromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView updateImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button updateButton;

  private UpdatePromptBinding(@NonNull LinearLayout rootView, @NonNull ImageView updateImage,
      @NonNull TextView titleText, @NonNull TextView infoText, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.updateImage = updateImage;
    this.titleText = titleText;
    this.infoText = infoText;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static UpdatePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attaching is
    // done by hand below so that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.update_prompt, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.updateImage;
      ImageView updateImage = ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }
      return new UpdatePromptBinding((LinearLayout) rootView, updateImage, titleText, infoText,
          updateButton);
    }
    // id still holds the failed lookup's id, so getResourceName turns it into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
