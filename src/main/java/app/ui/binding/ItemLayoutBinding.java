/*
 * Binds a layout that must hold an ImageView and a TextView, found by IdRes ids. bind looks up
 * both views and throws, naming the first one it can't find. inflate attaches the layout to a
 * parent and binds that parent, so getRoot returns the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

/** Binding for a layout with one ImageView and one TextView. */
public final class ItemLayoutBinding implements ViewBinding {

  public final ImageView icon;
  public final TextView label;

  private final View rootView;

  private ItemLayoutBinding(View rootView, ImageView icon, TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  public static ItemLayoutBinding bind(View rootView) {
    // id always holds the last id tried, so a failed lookup is reported by name; for example, a
    // missing label reports IdRes.label, not IdRes.icon.
    int id;
    id = IdRes.icon;
    // If the view with this id is not an ImageView, the cast throws ClassCastException instead of
    // the missing-view message.
    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = IdRes.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label != null) {
        return new ItemLayoutBinding(rootView, icon, label);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.itemLayout, parent);
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
