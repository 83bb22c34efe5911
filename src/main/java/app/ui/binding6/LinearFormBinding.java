/*
 * Binds a vertical form with a step progress view, a single text input, a status line and an
 * action button. bind looks up five child ids in order and throws NullPointerException with the
 * resource name of the first one absent. When all five are found, it casts the root to
 * LinearLayout and the private constructor stores each view in a final field.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.onboarding.AnimatingProgressView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import auth.R;

public final class LinearFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton actionButton;

  /**
   * Holds the view found under R.id.entryInput, and inputLayout holds the one found under
   * R.id.valueLayout.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Holds the view found under R.id.stepProgress.
   */
  @NonNull
  public final AnimatingProgressView progressView;

  /**
   * Holds the view found under R.id.feedbackText.
   */
  @NonNull
  public final TextView statusText;

  private LinearFormBinding(@NonNull LinearLayout rootView, @NonNull LoaderButton actionButton,
      @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout inputLayout,
      @NonNull AnimatingProgressView progressView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.progressView = progressView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the id being tried, so a break reports the view that was absent. For
    // example, if actionButton resolves but entryInput does not, the message names
    // R.id.entryInput.
    missingId: {
      id = R.id.actionButton;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none carries the id.
      LoaderButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.entryInput;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.valueLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.stepProgress;
      AnimatingProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root of another type surfaces here
      // as ClassCastException.
      return new LinearFormBinding((LinearLayout) rootView, actionButton, inputEditText, inputLayout,
          progressView, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
