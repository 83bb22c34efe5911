/*
 * Binds a LinearLayout root to a label text view and a RadioGroup, and offers inflate to create
 * the layout, optionally attach it to a parent and bind it.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import questionnaire.mapper.ActionIds;
import questionnaire.mapper.LayoutRes;

public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final RadioGroup optionGroup;

  private RadioGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull AppCompatTextView label, @NonNull RadioGroup optionGroup) {
    this.rootView = rootView;
    this.label = label;
    this.optionGroup = optionGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = ActionIds.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // optionGroup is searched only after label is found, so a missing label is the one reported
      // even if both are absent.
      id = ActionIds.optionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      return new RadioGroupBinding((LinearLayout) rootView, root, label, optionGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the new view is not added yet; parent, if given, only provides
    // layout params, and addView below attaches it when asked.
    View root = inflater.inflate(LayoutRes.radioGroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding's root is the inflated LinearLayout, not parent.
    return bind(root);
  }
}
