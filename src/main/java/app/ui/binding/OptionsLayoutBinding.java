/*
 * Binds a layout with four required views found by IdRes ids: the first and fourth are kept as
 * plain View and the middle two as AppCompatRadioButton. bind checks them in order, first to
 * fourth, and stops at the first absent one. inflate attaches the layout to the parent and binds
 * the parent, which becomes the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

/** Binding for a layout with two views and two radio buttons. */
public final class OptionsLayoutBinding implements ViewBinding {

  private final View rootView;

  public final View firstOption;
  public final AppCompatRadioButton secondOption;
  public final AppCompatRadioButton thirdOption;
  public final View fourthOption;

  private OptionsLayoutBinding(
      View rootView,
      View firstOption,
      AppCompatRadioButton secondOption,
      AppCompatRadioButton thirdOption,
      View fourthOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
  }

  public static OptionsLayoutBinding bind(View rootView) {
    // id tracks the last id tried. For example, with secondOption absent the message names
    // IdRes.secondOption, and thirdOption and fourthOption are never looked up.
    int id;
    id = IdRes.firstOption;
    View firstOption = ViewBindings.findChildViewById(rootView, id);
    if (firstOption != null) {
      id = IdRes.secondOption;
      // If the view with this id is not an AppCompatRadioButton, the cast throws
      // ClassCastException rather than the missing-view message; firstOption and fourthOption
      // accept any view type.
      AppCompatRadioButton secondOption = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (secondOption != null) {
        id = IdRes.thirdOption;
        AppCompatRadioButton thirdOption = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
        if (thirdOption != null) {
          id = IdRes.fourthOption;
          View fourthOption = ViewBindings.findChildViewById(rootView, id);
          if (fourthOption != null) {
            return new OptionsLayoutBinding(rootView, firstOption, secondOption, thirdOption,
                fourthOption);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OptionsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the new views to parent, which is
    // why bind then runs on parent and not on a separate inflated view.
    inflater.inflate(LayoutIds.optionsLayout, parent);
    return bind(parent);
  }

  public View getRoot() {
    return rootView;
  }
}
