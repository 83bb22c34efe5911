package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import d1.a_2;
import d1.b_2;

import res.ViewIds;

/**
 * Binds a screen with title, list, two buttons and progress bar; any view type is accepted as the
 * root.
 */
public final class ScreenBinding implements a_2 {
   private final View rootView;

   public final TextView title;
   public final RecyclerView list;
   public final MaterialButton primaryButton;
   public final ProgressBar progressBar;
   public final MaterialButton secondaryButton;

   private ScreenBinding(View rootView, TextView title, RecyclerView list, MaterialButton primaryButton, ProgressBar progressBar, MaterialButton secondaryButton) {
      this.rootView = rootView;
      this.title = title;
      this.list = list;
      this.primaryButton = primaryButton;
      this.progressBar = progressBar;
      this.secondaryButton = secondaryButton;
   }

   /**
    * Lookups run in a fixed order and id always holds the current one, so the exception names
    * exactly the first absent view.
    */
   public static ScreenBinding bind(View view) {
      int id = ViewIds.screenTitle;
      TextView title = (TextView)b_2.a(view, id);
      if (title != null) {
         id = ViewIds.screenList;
         RecyclerView list = (RecyclerView)b_2.a(view, id);
         if (list != null) {
            id = ViewIds.primaryButton;
            MaterialButton primaryButton = (MaterialButton)b_2.a(view, id);
            if (primaryButton != null) {
               id = ViewIds.progressBar;
               ProgressBar progressBar = (ProgressBar)b_2.a(view, id);
               if (progressBar != null) {
                  id = ViewIds.secondaryButton;
                  MaterialButton secondaryButton = (MaterialButton)b_2.a(view, id);
                  if (secondaryButton != null) {
                     return new ScreenBinding(view, title, list, primaryButton, progressBar, secondaryButton);
                  }
               }
            }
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
