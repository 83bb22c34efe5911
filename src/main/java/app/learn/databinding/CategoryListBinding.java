/*
 * Binds the horizontal article row of a learn category by finding its RecyclerView under the given
 * root view. bind returns a binding only when the recycler is present and otherwise throws, so
 * callers can use recycler without a null check.
 */
package app.learn.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.learn.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the horizontal article row under a learn category.
 */
public final class CategoryListBinding implements ViewBinding {
   private final View rootView;

   public final RecyclerView recycler;

   private CategoryListBinding(View rootView, RecyclerView recycler) {
      this.rootView = rootView;
      this.recycler = recycler;
   }

   public static CategoryListBinding bind(View view) {
      int id = ViewIds.recycler;
      // The cast assumes the view with the recycler id is a RecyclerView. The lookup covers the
      // children of view.
      RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(view, id);
      if (recycler != null) {
         return new CategoryListBinding(view, recycler);
      }

      // The id's resource name goes into the exception message to show which view the layout
      // lacks.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
