/*
 * Binds a row layout whose root is a ShapedBgLinearLayout to its error, contact and retry icons
 * and its label. bind looks up each child by id in turn and stops at the first one that is absent,
 * then throws with that id's resource name. When all four are found the root is cast and every
 * child is kept in a public field.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnovex.core.view.ShapedBgLinearLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class IconRowBinding implements ViewBinding {
   private final ShapedBgLinearLayout rootView;
   public final AppCompatImageView errorIcon;
   public final AppCompatImageView contactIcon;
   public final AppCompatImageView retryIcon;
   public final MaterialTextView label;

   private IconRowBinding(ShapedBgLinearLayout rootView, AppCompatImageView errorIcon, AppCompatImageView contactIcon, AppCompatImageView retryIcon,
         MaterialTextView label) {
      this.rootView = rootView;
      this.errorIcon = errorIcon;
      this.contactIcon = contactIcon;
      this.retryIcon = retryIcon;
      this.label = label;
   }

   public ShapedBgLinearLayout getRoot() {
      return this.rootView;
   }

   public static IconRowBinding bind(View view) {
      // id is reassigned before each lookup so that, on failure, it still holds the id of the view
      // that was missing.
      int id = ViewIds.errorIcon;
      AppCompatImageView errorIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
      if (errorIcon != null) {
         id = ViewIds.contactIcon;
         AppCompatImageView contactIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
         if (contactIcon != null) {
            id = ViewIds.retryIcon;
            AppCompatImageView retryIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
            if (retryIcon != null) {
               id = ViewIds.label;
               MaterialTextView label = (MaterialTextView)ViewBindings.findChildViewById(view, id);
               if (label != null) {
                  // The cast throws ClassCastException if the root is not a ShapedBgLinearLayout,
                  // even when every child exists.
                  return new IconRowBinding((ShapedBgLinearLayout)view, errorIcon, contactIcon, retryIcon, label);
               }
            }
         }
      }

      // getResourceName throws Resources.NotFoundException instead if the id has no resource name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
