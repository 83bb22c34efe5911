/*
 * Finds the RecyclerView under a given root once and keeps it with the root. bind throws
 * NullPointerException, naming the id, when no such view is there.
 */
package ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.activities.Ids;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the horizontal carousel of activities under a category.
 */
public final class CategoryListBinding implements ViewBinding {
   private final View rootView;

   public final RecyclerView recyclerView;

   private CategoryListBinding(View rootView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   public static CategoryListBinding bind(View view) {
      int id = Ids.recyclerId;
      // The cast throws ClassCastException if the view found with that id isn't a RecyclerView.
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
      if (recyclerView != null) {
         return new CategoryListBinding(view, recyclerView);
      }

      // getResourceName turns the id into package:type/name form for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
