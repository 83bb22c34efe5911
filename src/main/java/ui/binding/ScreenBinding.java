/*
 * Binds a screen with a title, a RecyclerView list, primary and secondary buttons and a progress
 * bar, keeping all five with the root as a plain View. bind checks them in that order, title,
 * list, primary button, progress bar and secondary button, and throws naming the first one absent.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class ScreenBinding implements ViewBinding {
   private final View rootView;

   public final TextView title;
   public final RecyclerView list;
   public final MaterialButton primaryButton;
   public final ProgressBar progressBar;
   public final MaterialButton secondaryButton;

   /**
    * The root is stored without a cast, so any View type is accepted as the root.
    */
   private ScreenBinding(View rootView, TextView title, RecyclerView list, MaterialButton primaryButton, ProgressBar progressBar, MaterialButton secondaryButton) {
      this.rootView = rootView;
      this.title = title;
      this.list = list;
      this.primaryButton = primaryButton;
      this.progressBar = progressBar;
      this.secondaryButton = secondaryButton;
   }

   public static ScreenBinding bind(View view) {
      // Each branch sets id before its lookup; for example, if the title, list and primary button
      // are found but the progress bar is not, the error names the progress bar id.
      int id = ViewIds.screenTitle;
      TextView title = (TextView)ViewBindings.findChildViewById(view, id);
      if (title != null) {
         id = ViewIds.screenList;
         RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(view, id);
         if (list != null) {
            id = ViewIds.primaryButton;
            MaterialButton primaryButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
            if (primaryButton != null) {
               id = ViewIds.progressBar;
               ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
               if (progressBar != null) {
                  id = ViewIds.secondaryButton;
                  MaterialButton secondaryButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
                  if (secondaryButton != null) {
                     return new ScreenBinding(view, title, list, primaryButton, progressBar, secondaryButton);
                  }
               }
            }
         }
      }

      // The resource name comes from the root view's resources, using the id of the missing child.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
