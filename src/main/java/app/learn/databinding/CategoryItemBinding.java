package app.learn.databinding;

import android.view.View;
import android.widget.TextView;

import app.learn.ViewIds;
import d1.a_2;
import d1.b_2;

/**
 * Binds a learn category title row.
 */
public final class CategoryItemBinding implements a_2 {
   private final View rootView;

   public final TextView title;

   private CategoryItemBinding(View rootView, TextView title) {
      this.rootView = rootView;
      this.title = title;
   }

   public static CategoryItemBinding bind(View view) {
      int id = ViewIds.title;
      TextView title = (TextView)b_2.a(view, id);
      if (title != null) {
         return new CategoryItemBinding(view, title);
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
