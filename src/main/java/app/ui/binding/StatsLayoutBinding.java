/*
 * Binds a layout of five TextViews and a ProgressBar, all found by IdRes ids and all required.
 * bind tries the first to fifth text in order, then the progress bar, and throws naming the first
 * id that yields no view. On success the constructor stores the five texts under the button state
 * names. inflate attaches the layout to the parent and binds the parent, which getRoot then
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

/** Binding for a layout with five text views and a progress bar. */
public final class StatsLayoutBinding implements ViewBinding {

  /**
   * Only the five text views and the root are kept; the progress bar is looked up in bind but not
   * stored.
   */
  public final TextView buttonLoading;
  public final TextView buttonDefault;
  public final TextView buttonSuccess;
  public final TextView buttonError;
  public final TextView buttonDisabled;

  private final View rootView;

  /**
   * progressBar is accepted but never assigned, so the binding gives callers no handle on it.
   */
  private StatsLayoutBinding(
      View rootView,
      TextView firstText,
      TextView secondText,
      TextView thirdText,
      TextView fourthText,
      TextView fifthText,
      ProgressBar progressBar) {
    this.rootView = rootView;
    // The texts map by position: firstText to buttonLoading, secondText to buttonDefault,
    // thirdText to buttonSuccess, fourthText to buttonError and fifthText to buttonDisabled.
    // Changing which id IdRes gives a position changes which view a field holds.
    this.buttonLoading = firstText;
    this.buttonDefault = secondText;
    this.buttonSuccess = thirdText;
    this.buttonError = fourthText;
    this.buttonDisabled = fifthText;
  }

  public static StatsLayoutBinding bind(View rootView) {
    // id tracks the last id tried, so, for example, a missing fourthText makes the message name
    // IdRes.fourthText, and fifthText and the progress bar are not looked up.
    int id;
    id = IdRes.firstText;
    TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (firstText != null) {
      id = IdRes.secondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText != null) {
        id = IdRes.thirdText;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdText != null) {
          id = IdRes.fourthText;
          TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (fourthText != null) {
            id = IdRes.fifthText;
            TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fifthText != null) {
              // The progress bar is still required: if no view has IdRes.progressBar, bind throws
              // naming it, even though the binding would discard it.
              id = IdRes.progressBar;
              ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
              if (progressBar != null) {
                return new StatsLayoutBinding(rootView, firstText, secondText, thirdText,
                    fourthText, fifthText, progressBar);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StatsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.statsLayout, parent);
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
