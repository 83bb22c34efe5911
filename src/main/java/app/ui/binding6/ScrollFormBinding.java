/*
 * Builds and binds a scrolling form with a title, a message, a text input and a submit button.
 * inflate creates the layout, optionally adds it to a parent, and calls bind. bind resolves six
 * child ids in order and throws on the first one absent. Otherwise it passes the views to the
 * private constructor in a different order from the lookups, so two of the fields take views whose
 * ids differ from their names.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import auth.R;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoaderButton submitButton;

  /**
   * Holds the view found under R.id.formInput, and passwordTil holds the one found under
   * R.id.formInputLayout.
   */
  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordTil;

  /**
   * Holds the view found under R.id.formMessageText.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the view found under R.id.formTitleText.
   */
  @NonNull
  public final TextView existingUserText;

  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull LoaderButton submitButton,
      @NonNull TextInputEditText passwordEt, @NonNull TextInputLayout passwordTil,
      @NonNull TextView subtitleText, @NonNull TextView existingUserText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.passwordEt = passwordEt;
    this.passwordTil = passwordTil;
    this.subtitleText = subtitleText;
    this.existingUserText = existingUserText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens by hand below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the absent view. For example,
    // if the title and message resolve but stepProgress does not, the message names
    // R.id.stepProgress.
    missingId: {
      id = R.id.formTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.formMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

        id = R.id.stepProgress;
        // stepProgress is required like the others, so a layout without it stops bind at this
        // step.
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            break missingId;
        }

      id = R.id.submitButton;
      LoaderButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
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

      // Arguments are reordered here: messageText fills subtitleText and titleText fills
      // existingUserText. The ScrollView cast runs only after all six lookups succeed.
      return new ScrollFormBinding((ScrollView) rootView, actionButton, inputEditText, inputLayout,
          messageText, titleText);
    }
    // getResourceName gives the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
