/*
 * Binds a LinearLayout holding three radio buttons, a hint text and an included indicator layout.
 * bind checks optionOne, the indicator, the hint, optionTwo and then optionThree, and throws
 * naming the first one missing. The included layout is handed to its own binding class rather than
 * cast to a widget type.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import indicator.IncludedIndicatorBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class OptionsBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final RadioButton optionOne;
   public final IncludedIndicatorBinding contentOption;
   public final TextView hintText;
   public final RadioButton optionTwo;
   public final RadioButton optionThree;

   private OptionsBinding(LinearLayout rootView, RadioButton optionOne, IncludedIndicatorBinding contentOption, TextView hintText, RadioButton optionTwo, RadioButton optionThree) {
      this.rootView = rootView;
      this.optionOne = optionOne;
      this.contentOption = contentOption;
      this.hintText = hintText;
      this.optionTwo = optionTwo;
      this.optionThree = optionThree;
   }

   public static OptionsBinding bind(View view) {
      int id = ViewIds.optionOne;
      RadioButton optionOne = (RadioButton)ViewBindings.findChildViewById(view, id);
      if (optionOne != null) {
         id = ViewIds.includedIndicator;
         // The include is fetched as a plain View because its own binding, not this one, looks up
         // its children.
         View contentView = ViewBindings.findChildViewById(view, id);
         if (contentView != null) {
            IncludedIndicatorBinding contentOption = IncludedIndicatorBinding.bind(contentView);
            // id moves to the hint only after the include is bound, so a later failure names the
            // hint or a later view.
            id = ViewIds.hintText;
            TextView hintText = (TextView)ViewBindings.findChildViewById(view, id);
            if (hintText != null) {
               id = ViewIds.optionTwo;
               RadioButton optionTwo = (RadioButton)ViewBindings.findChildViewById(view, id);
               if (optionTwo != null) {
                  id = ViewIds.optionThree;
                  RadioButton optionThree = (RadioButton)ViewBindings.findChildViewById(view, id);
                  if (optionThree != null) {
                     // The cast to LinearLayout happens only after all five children are found,
                     // and throws ClassCastException for another root type.
                     return new OptionsBinding((LinearLayout)view, optionOne, contentOption, hintText, optionTwo, optionThree);
                  }
               }
            }
         }
      }

      // id here is whichever lookup returned null first, in the order the checks run.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
