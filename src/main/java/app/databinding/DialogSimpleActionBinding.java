/*
 * Gives typed access to the confirmation dialog layout. inflate creates the views from
 * R.layout.dialog_simple_action and passes the root to bind. bind looks up each of the five
 * children by id in a fixed order and throws, naming the first child it cannot find. The root
 * LinearLayout and the five views are stored once and then read through the public fields and
 * getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the confirmation dialog: title, message, error text and its two buttons.
 */
public final class DialogSimpleActionBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final TextView titleTv;
   public final TextView messageTv;
   public final TextView errorMessage;
   public final LoaderButton positiveButton;
   public final MaterialButton negativeButton;

   private DialogSimpleActionBinding(LinearLayout rootView, TextView titleTv, TextView messageTv, TextView errorMessage, LoaderButton positiveButton, MaterialButton negativeButton) {
      this.rootView = rootView;
      this.titleTv = titleTv;
      this.messageTv = messageTv;
      this.errorMessage = errorMessage;
      this.positiveButton = positiveButton;
      this.negativeButton = negativeButton;
   }

   public static DialogSimpleActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false and adding the view afterwards yields the inflated
      // root itself rather than the parent, which is what bind needs. When attachToParent is true,
      // a null parent makes addView throw NullPointerException.
      View root = inflater.inflate(R.layout.dialog_simple_action, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static DialogSimpleActionBinding bind(View view) {
      // id is reassigned before each lookup, so when a lookup comes back null it still holds that
      // missing view's id for the message. For example, if errorMessage is absent, id is
      // R.id.errorMessage when control falls through to the throw.
      int id = R.id.titleTv;
      TextView titleTv = (TextView)ViewBindings.findChildViewById(view, id);
      if (titleTv != null) {
         id = R.id.messageTv;
         TextView messageTv = (TextView)ViewBindings.findChildViewById(view, id);
         if (messageTv != null) {
            id = R.id.errorMessage;
            TextView errorMessage = (TextView)ViewBindings.findChildViewById(view, id);
            if (errorMessage != null) {
               id = R.id.positiveButton;
               LoaderButton positiveButton = (LoaderButton)ViewBindings.findChildViewById(view, id);
               if (positiveButton != null) {
                  id = R.id.negativeButton;
                  MaterialButton negativeButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
                  if (negativeButton != null) {
                     // The cast assumes the root is a LinearLayout; any other root type throws
                     // ClassCastException even when all five children are present.
                     return new DialogSimpleActionBinding((LinearLayout)view, titleTv, messageTv, errorMessage, positiveButton, negativeButton);
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into its full "package:type/entry" name, so the
      // exception names the missing view instead of a bare number.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
