/*
 * Binds a layout made of only a LinearLayout root and exposes it both through getRoot and through
 * the public root field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import res.LayoutRes;

public final class RootOnlyBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final LinearLayout root;

   private RootOnlyBinding(LinearLayout rootView, LinearLayout root) {
      this.rootView = rootView;
      this.root = root;
   }

   public static RootOnlyBinding bind(View view) {
      // Null is rejected with message rootView before the cast, which throws ClassCastException
      // for a non-LinearLayout.
      Objects.requireNonNull(view, "rootView");
      LinearLayout layout = (LinearLayout)view;
      // The same layout fills both fields, so root and getRoot always return one object.
      return new RootOnlyBinding(layout, layout);
   }

   public static RootOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches; addView below does it only when asked, and then needs a
      // non-null parent.
      View view = inflater.inflate(LayoutRes.rootOnly, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
