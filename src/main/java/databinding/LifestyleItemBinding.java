/*
 * Gives typed access to a lifestyle row: a LinearLayout root with an icon and two text views.
 * inflate builds the lifestyle_item layout and passes its root to bind. bind looks up icon,
 * heading and subHeading in that order and builds the holder only when all three exist. The first
 * one missing causes a NullPointerException naming it.
 */
package databinding;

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
 * Binding for a lifestyle row: its icon, heading and subheading.
 */
public final class LifestyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView subHeading;

  private LifestyleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView heading, @NonNull TextView subHeading) {
    this.rootView = rootView;
    this.icon = icon;
    this.heading = heading;
    this.subHeading = subHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated against parent without attaching, so parent's layout params apply.
   * attachToParent true then adds the root by hand and needs a non-null parent. false with a null
   * parent returns a detached root.
   */
  @NonNull
  public static LifestyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lifestyle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifestyleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }
      id = R.id.subHeading;
      TextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }
      // The cast throws a ClassCastException if the inflated root is not a LinearLayout.
      return new LifestyleItemBinding((LinearLayout) rootView, icon, heading, subHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
