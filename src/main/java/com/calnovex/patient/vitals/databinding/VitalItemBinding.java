/*
 * Wraps one inflated vital row and holds typed references to its icon, name and reading text.
 * inflate loads the row layout and passes the root to bind. bind resolves the three views in a
 * fixed order and throws with the resource name of the first id it cannot find.
 */
package com.calnovex.patient.vitals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.patient.R;

/**
 * Binding for one vital of the Log tab: its icon, name and last reading with its time.
 */
public final class VitalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vitalImage;

  @NonNull
  public final TextView vitalName;

  @NonNull
  public final TextView vitalInfoTv;

  private VitalItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView vitalImage, @NonNull TextView vitalName, @NonNull TextView vitalInfoTv) {
    this.rootView = rootView;
    this.vitalImage = vitalImage;
    this.vitalName = vitalName;
    this.vitalInfoTv = vitalInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VitalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is inflated detached, so the layout_ attributes on its root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VitalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the row root itself. With attachToParent true the
    // row is added to parent just below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.log_vital_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VitalItemBinding bind(@NonNull View rootView) {
    // Last id tried; after a break it identifies the missing view. For example, if the image is
    // found but vitalName is not, the message names vitalName and vitalInfoTv is never looked up.
    int id;
    missingId: {
      id = R.id.vitalImage;
      ImageView vitalImage = ViewBindings.findChildViewById(rootView, id);
      if (vitalImage == null) {
        break missingId;
      }
      id = R.id.vitalName;
      TextView vitalName = ViewBindings.findChildViewById(rootView, id);
      if (vitalName == null) {
        break missingId;
      }
      id = R.id.vitalInfoTv;
      TextView vitalInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (vitalInfoTv == null) {
        break missingId;
      }
      // Built only when all three are found; the cast requires a LinearLayout root.
      return new VitalItemBinding((LinearLayout) rootView, vitalImage, vitalName, vitalInfoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
