/*
 * Inflates or binds a LinearLayout that holds a RecyclerView and a text view under the label id,
 * keeping the root and the list. The one-argument inflate uses no parent and never attaches. The
 * three-argument form inflates detached and adds the view to parent only when asked, then binds
 * it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutRes;
import res.ViewIds;

public final class ListFragmentBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final RecyclerView recyclerView;

   private ListFragmentBinding(LinearLayout rootView, RecyclerView recyclerView, MaterialTextView emptyView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ListFragmentBinding inflate(LayoutInflater inflater) {
      // Without a parent, the inflated root gets no layout params from a container.
      return inflate(inflater, null, false);
   }

   public static ListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(LayoutRes.listFragment, parent, false);
      if (attachToParent) {
         // parent must be non-null here, or addView throws NullPointerException.
         parent.addView(view);
      }

      return bind(view);
   }

   public static ListFragmentBinding bind(View view) {
      int id = ViewIds.list;
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
      if (recyclerView != null) {
         id = ViewIds.label;
         // The label view must be present for bind to succeed, even though it is not stored.
         MaterialTextView emptyView = (MaterialTextView)ViewBindings.findChildViewById(view, id);
         if (emptyView != null) {
            return new ListFragmentBinding((LinearLayout)view, recyclerView, emptyView);
         }
      }

      // id is the list id if the list was missing, otherwise the label id.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
