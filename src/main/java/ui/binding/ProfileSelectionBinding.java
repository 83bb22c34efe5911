/*
 * Binds a LinearLayout root to its title text and a ProfileSelectionView, failing with the
 * resource name of whichever is missing first.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.patient.views.multiprofile.ProfileSelectionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class ProfileSelectionBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final TextView titleView;
   public final ProfileSelectionView profileSelection;

   private ProfileSelectionBinding(LinearLayout rootView, TextView titleView, ProfileSelectionView profileSelection) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.profileSelection = profileSelection;
   }

   public static ProfileSelectionBinding bind(View view) {
      int id = ViewIds.profileTitle;
      // The title is looked up first, so when both are absent the error names the title id.
      TextView titleView = (TextView)ViewBindings.findChildViewById(view, id);
      if (titleView != null) {
         id = ViewIds.profileSelection;
         ProfileSelectionView profileSelection = (ProfileSelectionView)ViewBindings.findChildViewById(view, id);
         if (profileSelection != null) {
            // The cast to LinearLayout happens only after both children are found, and throws
            // ClassCastException for another root type.
            return new ProfileSelectionBinding((LinearLayout)view, titleView, profileSelection);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
