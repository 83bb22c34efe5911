/*
 * Checks that a LinearLayout root holds an image child and a text child, then keeps only the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class ImageTextBinding implements ViewBinding {
   private final LinearLayout rootView;

   /**
    * The image and text views are passed in but not stored, so getRoot is the only way to reach
    * the layout.
    */
   private ImageTextBinding(LinearLayout rootView, ImageView imageView, TextView textView) {
      this.rootView = rootView;
   }

   public static ImageTextBinding bind(View view) {
      // The image is looked up first, so when both children are absent the error names the image
      // id.
      int id = ViewIds.image;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imageView != null) {
         id = ViewIds.text;
         TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
         if (textView != null) {
            return new ImageTextBinding((LinearLayout)view, imageView, textView);
         }
      }

      // Reached when either lookup returns null; id then names the child that was missing.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
