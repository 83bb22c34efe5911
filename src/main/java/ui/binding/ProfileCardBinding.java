/*
 * Binds a profile card whose views are added straight into a caller's container. inflate places
 * the layout's content inside parent and then binds parent itself, so rootView is that container.
 * bind checks the contact icon, the status icon, the title text and the subtitle text in order and
 * throws naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import res.LayoutRes;
import res.ViewIds;

public final class ProfileCardBinding implements ViewBinding {
   private final View rootView;

   public final AppCompatImageView avatar;
   public final MaterialTextView nameText;
   public final MaterialTextView detailText;

   /**
    * contactIcon is checked during bind but not kept; the view under the status icon id is stored
    * as avatar.
    */
   private ProfileCardBinding(View rootView, AppCompatImageView contactIcon, AppCompatImageView avatar, MaterialTextView nameText, MaterialTextView detailText) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.nameText = nameText;
      this.detailText = detailText;
   }

   public static ProfileCardBinding bind(View view) {
      // The contact icon is looked up first, so it is the one named when several children are
      // absent.
      int id = ViewIds.contactIcon;
      AppCompatImageView contactIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
      if (contactIcon != null) {
         id = ViewIds.statusIcon;
         AppCompatImageView avatar = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
         if (avatar != null) {
            id = ViewIds.titleText;
            MaterialTextView nameText = (MaterialTextView)ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
               id = ViewIds.subtitleText;
               MaterialTextView detailText = (MaterialTextView)ViewBindings.findChildViewById(view, id);
               if (detailText != null) {
                  // The root is kept as a plain View, so no cast is applied and any root type is
                  // accepted.
                  return new ProfileCardBinding(view, contactIcon, avatar, nameText, detailText);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // Fails with message parent on null, because the content has nowhere else to go.
      Objects.requireNonNull(parent, "parent");
      // The two-argument inflate attaches the content to parent, so the views are already in
      // parent before binding.
      inflater.inflate(LayoutRes.profileCard, parent);
      // Binding parent, not the inflated view, means lookups search the whole container and
      // getRoot returns the caller's own container.
      return bind(parent);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
