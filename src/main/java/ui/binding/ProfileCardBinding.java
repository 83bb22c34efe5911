package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import d1.a_2;
import d1.b_2;

import java.util.Objects;

import res.LayoutRes;
import res.ViewIds;

/**
 * Profile card from a merged layout; the contact icon is required at bind time but is not stored.
 */
public final class ProfileCardBinding implements a_2 {
   private final View rootView;

   public final AppCompatImageView avatar;
   public final MaterialTextView nameText;
   public final MaterialTextView detailText;

   private ProfileCardBinding(View rootView, AppCompatImageView contactIcon, AppCompatImageView avatar, MaterialTextView nameText, MaterialTextView detailText) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.nameText = nameText;
      this.detailText = detailText;
   }

   /**
    * Reuses the status and title ids for avatar and name; all four views must exist, checked in
    * order.
    */
   public static ProfileCardBinding bind(View view) {
      int id = ViewIds.contactIcon;
      AppCompatImageView contactIcon = (AppCompatImageView)b_2.a(view, id);
      if (contactIcon != null) {
         id = ViewIds.statusIcon;
         AppCompatImageView avatar = (AppCompatImageView)b_2.a(view, id);
         if (avatar != null) {
            id = ViewIds.titleText;
            MaterialTextView nameText = (MaterialTextView)b_2.a(view, id);
            if (nameText != null) {
               id = ViewIds.subtitleText;
               MaterialTextView detailText = (MaterialTextView)b_2.a(view, id);
               if (detailText != null) {
                  return new ProfileCardBinding(view, contactIcon, avatar, nameText, detailText);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * A non-null parent is needed because the layout inflates into it and is bound from it.
    */
   public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(LayoutRes.profileCard, parent);
      return bind(parent);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
