/*
 * Binds two radio buttons, with inflate adding the layout into a required parent and binding that
 * parent so it becomes the root. bind checks radioOne and then radioTwo and throws naming the
 * first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import res.LayoutRes;
import res.ViewIds;

public final class RadioPairBinding implements ViewBinding {
   private final View rootView;

   public final MaterialRadioButton radioOne;
   public final MaterialRadioButton radioTwo;

   private RadioPairBinding(View rootView, MaterialRadioButton radioOne, MaterialRadioButton radioTwo) {
      this.rootView = rootView;
      this.radioOne = radioOne;
      this.radioTwo = radioTwo;
   }

   public static RadioPairBinding bind(View view) {
      // radioOne is checked first, so it is the one named when both are missing.
      int id = ViewIds.radioOne;
      MaterialRadioButton radioOne = (MaterialRadioButton)ViewBindings.findChildViewById(view, id);
      if (radioOne != null) {
         id = ViewIds.radioTwo;
         MaterialRadioButton radioTwo = (MaterialRadioButton)ViewBindings.findChildViewById(view, id);
         if (radioTwo != null) {
            // No cast is needed since the root is kept as a plain View.
            return new RadioPairBinding(view, radioOne, radioTwo);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static RadioPairBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // Throws NullPointerException with message parent when parent is null.
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(LayoutRes.radioPair, parent);
      // Lookups then search the whole parent, not only the views this layout added.
      return bind(parent);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
