/*
 * Binds a learn category title row by finding its title TextView under the given root view. bind
 * either returns a binding holding both views or throws when the title is absent, so a binding
 * never has a null title.
 */
package app.learn.databinding;

import android.view.View;
import android.widget.TextView;

import app.learn.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a learn category title row.
 */
public final class CategoryItemBinding implements ViewBinding {
   private final View rootView;

   public final TextView title;

   private CategoryItemBinding(View rootView, TextView title) {
      this.rootView = rootView;
      this.title = title;
   }

   public static CategoryItemBinding bind(View view) {
      int id = ViewIds.title;
      // findChildViewById searches the children of the given view for the title id.
      TextView title = (TextView)ViewBindings.findChildViewById(view, id);
      if (title != null) {
         return new CategoryItemBinding(view, title);
      }

      // The resource name is put in the message so the failing layout's missing id can be read
      // from the crash.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
