package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import d1.a_2;
import d1.b_2;

import res.ViewIds;

/**
 * Binds the status card; the root must be a ConstraintLayout.
 */
public final class StatusCardBinding implements a_2 {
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

   /**
    * Views are looked up in order; the first missing one determines the id named in the exception.
    */
   public static StatusCardBinding bind(View view) {
      int id = ViewIds.statusIcon;
      AppCompatImageView icon = (AppCompatImageView)b_2.a(view, id);
      if (icon != null) {
         id = ViewIds.titleText;
         MaterialTextView title = (MaterialTextView)b_2.a(view, id);
         if (title != null) {
            id = ViewIds.subtitleText;
            MaterialTextView subtitle = (MaterialTextView)b_2.a(view, id);
            if (subtitle != null) {
               // The cast requires the root to be a ConstraintLayout.
               return new StatusCardBinding((ConstraintLayout)view, icon, title, subtitle);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
