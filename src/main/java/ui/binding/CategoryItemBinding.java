/*
 * Looks up a category header's title and arrow views under a given root once and keeps them as
 * fields, so callers don't search again. bind throws when either view is absent.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.activities.Ids;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds an activity category header: its title and the arrow shown when it opens.
 */
public final class CategoryItemBinding implements ViewBinding {
   private final View rootView;

   public final TextView title;
   public final ImageView rightArrow;

   private CategoryItemBinding(View rootView, TextView title, ImageView rightArrow) {
      this.rootView = rootView;
      this.title = title;
      this.rightArrow = rightArrow;
   }

   public static CategoryItemBinding bind(View view) {
      // id always holds the id last looked up, so the exception names the first missing view:
      // title if it is absent, otherwise the arrow.
      int id = Ids.title;
      TextView title = (TextView)ViewBindings.findChildViewById(view, id);
      if (title != null) {
         id = Ids.arrowId;
         ImageView rightArrow = (ImageView)ViewBindings.findChildViewById(view, id);
         if (rightArrow != null) {
            return new CategoryItemBinding(view, title, rightArrow);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
