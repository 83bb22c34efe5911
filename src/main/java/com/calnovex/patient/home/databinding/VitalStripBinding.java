/*
 * Inflates or binds one vital row and keeps typed references to its icon, title and value text.
 * Only the three-argument inflate exists, so the parent (which may be null) and the attach flag
 * must always be given. It ends in bind, which looks up vital_icon, vital_title and vital_info in
 * that order and throws a NullPointerException naming the first one absent.
 */
package com.calnovex.patient.home.databinding;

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
 * Binding for one vital of the vitals card: its icon, name and last value with its time.
 */
public final class VitalStripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vitalInfo;

  private VitalStripBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView vitalInfo) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.vitalInfo = vitalInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VitalStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when asked, so bind always gets the row root instead of the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.vital_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VitalStripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids carry a vital_ prefix that the field names drop, so a renamed id in the
      // layout must be renamed here too.
      id = R.id.vital_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.vital_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.vital_info;
      TextView vitalInfo = ViewBindings.findChildViewById(rootView, id);
      if (vitalInfo == null) {
        break missingId;
      }
      return new VitalStripBinding((LinearLayout) rootView, icon, title, vitalInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
