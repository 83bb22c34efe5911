/*
 * Inflates or binds a card whose ConstraintLayout root holds an icon and two text views, keeping
 * the root and both texts. inflate never lets the inflater attach the view; it adds the view to
 * parent itself when asked and then hands it to bind. bind checks the icon, then the primary text,
 * then the secondary text.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutRes;
import res.ViewIds;

public final class ItemCardBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final TextView primaryTextView;
   public final TextView secondaryTextView;

   private ItemCardBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView iconView, TextView primaryTextView, TextView secondaryTextView) {
      this.rootView = rootView;
      this.primaryTextView = primaryTextView;
      this.secondaryTextView = secondaryTextView;
   }

   public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets parent supply layout params while attachment is left to the
      // next step.
      View view = inflater.inflate(LayoutRes.itemCard, parent, false);
      if (attachToParent) {
         // parent must be non-null when attachToParent is true, or addView throws
         // NullPointerException.
         parent.addView(view);
      }

      return bind(view);
   }

   public static ItemCardBinding bind(View view) {
      // The cast comes first, so a root that is not a ConstraintLayout fails before any child
      // lookup.
      ConstraintLayout layout = (ConstraintLayout)view;
      int id = ViewIds.itemIcon;
      ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, id);
      if (iconView != null) {
         id = ViewIds.primaryText;
         TextView primaryTextView = (TextView)ViewBindings.findChildViewById(view, id);
         if (primaryTextView != null) {
            id = ViewIds.secondaryText;
            TextView secondaryTextView = (TextView)ViewBindings.findChildViewById(view, id);
            if (secondaryTextView != null) {
               // The layout is passed as both root and container; the container and icon are
               // checked but not kept.
               return new ItemCardBinding(layout, layout, iconView, primaryTextView, secondaryTextView);
            }
         }
      }

      // id still holds the last id tried, which is the one whose lookup returned null.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
