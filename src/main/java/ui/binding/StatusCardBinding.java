/*
 * Binds a card's status icon, title and subtitle, each looked up in turn, and keeps all three with
 * the root.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

/**
 * Binds the status card; the root must be a ConstraintLayout.
 */
public final class StatusCardBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final AppCompatImageView icon;
   public final MaterialTextView title;
   public final MaterialTextView subtitle;

   private StatusCardBinding(ConstraintLayout rootView, AppCompatImageView icon, MaterialTextView title, MaterialTextView subtitle) {
      this.rootView = rootView;
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
   }

   public static StatusCardBinding bind(View view) {
      // The icon uses the statusIcon id, the same id ProfileCardBinding stores as avatar.
      int id = ViewIds.statusIcon;
      AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
      if (icon != null) {
         id = ViewIds.titleText;
         MaterialTextView title = (MaterialTextView)ViewBindings.findChildViewById(view, id);
         if (title != null) {
            id = ViewIds.subtitleText;
            MaterialTextView subtitle = (MaterialTextView)ViewBindings.findChildViewById(view, id);
            if (subtitle != null) {
               // The cast comes after all three lookups, so a wrong root type with every child
               // present throws ClassCastException here.
               return new StatusCardBinding((ConstraintLayout)view, icon, title, subtitle);
            }
         }
      }

      // id at this point is whichever of the three lookups returned null first.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
