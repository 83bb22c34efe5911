/*
 * Binds a scrolling form made of a header, a support line, one text input, a status line, a
 * progress bar and an action button. bind resolves nine child ids in a fixed order, throwing
 * NullPointerException with the resource name of the first one missing. Only after every lookup
 * succeeds does bind cast the root to ScrollView and hand the views to the private constructor.
 * getRoot returns that root.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import auth.R;

public final class ConstraintFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the view found under R.id.primaryAction.
   */
  @NonNull
  public final LoaderButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the view found under R.id.fieldInput, and inputLayout holds the one found under
   * R.id.formInputLayout.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the view found under R.id.headerText.
   */
  @NonNull
  public final MaterialTextView titleText;

  private ConstraintFormBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialTextView titleText, @NonNull TextView supportText,
      @NonNull LoaderButton actionButton, @NonNull TextView statusText,
      @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout inputLayout,
      @NonNull ProgressBar progressBar, @NonNull Space spacer) {
    // Parameters follow the lookup order in bind, so adding a view means updating the lookup
    // sequence and this argument list together.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.statusText = statusText;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id keeps the last id tried, so a break reports the absent view. For example, if
    // contentLayout and headerText resolve but supportText does not, the message names
    // R.id.supportText.
    missingId: {
      id = R.id.contentLayout;
      // ViewBindings.findChildViewById looks only below rootView and returns null when no
      // descendant carries the id.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // supportText and spacer must be present for bind to succeed, just like the views that get
      // fields.
      id = R.id.supportText;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.primaryAction;
      LoaderButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.fieldInput;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.formInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all nine lookups succeed, so a root of the wrong
      // type surfaces as ClassCastException here.
      return new ConstraintFormBinding((ScrollView) rootView, contentLayout, titleText, supportText,
          actionButton, statusText, inputEditText, inputLayout, progressBar, spacer);
    }
    // The message uses the full package:type/entry resource name of whichever id was being looked
    // up when control broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
