/*
 * Holds typed references to the views of a scrolling form with a card, a text input, a checkbox
 * and an action button. The static bind method looks up each required child by resource id in a
 * fixed order and throws on the first one that is absent. If every lookup succeeds, bind passes
 * all the views to the private constructor, which stores them in final fields. getRoot then
 * returns the ScrollView the lookups started from.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import auth.R;

public final class CheckboxFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoaderButton actionButton;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Holds the view found under R.id.checkBoxLabel.
   */
  @NonNull
  public final TextView checkboxTooltipText;

  /**
   * Holds the view found under R.id.cardLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds the view found under R.id.cardDescriptionText, one of three card views together with
   * cardTitleText and cardIcon.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the view found under R.id.formInput, and inputLayout holds the one found under
   * R.id.formInputLayout.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Holds the view found under R.id.bottomText, not the one found under R.id.feedbackText, because
   * the constructor fills it from its titleText3 parameter.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the view found under R.id.cardTitleText, while titleText holds the one found under
   * R.id.titleText.
   */
  @NonNull
  public final TextView titleText2;

  private CheckboxFormBinding(@NonNull ScrollView rootView, @NonNull LoaderButton actionButton,
      @NonNull TextView titleText, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView descriptionText, @NonNull TextView titleText2,
      @NonNull ImageView imageView, @NonNull TextView hintText,
      @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout inputLayout,
      @NonNull TextView statusText, @NonNull AppCompatCheckBox checkBox,
      @NonNull TextView checkboxTooltipText, @NonNull TextView titleText3) {
    // Parameters follow the lookup order in bind, not the order of the field declarations, so a
    // view added to the layout must be placed consistently in both.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.constraintLayout = constraintLayout;
    this.descriptionText = descriptionText;
    this.titleText2 = titleText2;
    this.imageView = imageView;
    this.hintText = hintText;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.checkBox = checkBox;
    this.checkboxTooltipText = checkboxTooltipText;
    // The last constructor argument, looked up under R.id.bottomText, is the one exposed as
    // statusText.
    this.statusText = titleText3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object that was passed to bind, already cast to ScrollView.
    return rootView;
  }

  @NonNull
  public static CheckboxFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is declared outside the labeled block and reassigned before every lookup, so after a
    // break it still names the absent view. For example, if actionButton and titleText resolve but
    // cardLayout does not, control leaves the block with id equal to R.id.cardLayout.
    missingId: {
      id = R.id.actionButton;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when no descendant has the id.
      LoaderButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cardDescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.formInput;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.formInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      // feedbackText is required like every other id here, so a layout without it stops bind at
      // this step.
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxLabel;
      TextView checkboxTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTooltipText == null) {
        break missingId;
      }

      id = R.id.bottomText;
      TextView titleText3 = ViewBindings.findChildViewById(rootView, id);
      if (titleText3 == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all thirteen lookups succeed. A root of another type
      // therefore fails on a missing child if one is absent, and otherwise fails here with
      // ClassCastException.
      return new CheckboxFormBinding((ScrollView) rootView, actionButton, titleText,
          constraintLayout, descriptionText, titleText2, imageView, hintText, inputEditText,
          inputLayout, statusText, checkBox, checkboxTooltipText, titleText3);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the exact
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
