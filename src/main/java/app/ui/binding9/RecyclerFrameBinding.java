/*
 * Binds an already inflated view whose root is a FrameLayout, exposing a loader button, a nested
 * FrameLayout, a RecyclerView and a progress bar. bind finds the four children by id in order and
 * throws with the resource name of the first missing id. Otherwise it builds the binding that
 * getRoot and the fields expose.
 */
package app.ui.binding9;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovex.core.view.LoaderButton;

import app.deeplink.ViewIds;

public final class RecyclerFrameBinding implements androidx.viewbinding.ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final LoaderButton loaderButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The root and the four children are kept.
   */
  private RecyclerFrameBinding(@NonNull FrameLayout rootView,
      @NonNull LoaderButton loaderButton, @NonNull FrameLayout frameContainer,
      @NonNull RecyclerView recyclerList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loaderButton = loaderButton;
    this.frameContainer = frameContainer;
    this.recyclerList = recyclerList;
    this.progressBar = progressBar;
  }

  @NonNull
  public static RecyclerFrameBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    // id is set before each search so that a break leaves the missing view's id for the message;
    // success returns inside the block.
    missingId: {
      id = ViewIds.add_logo;
      LoaderButton loaderButton = (LoaderButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = ViewIds.appointment_detail_end;
      FrameLayout frameContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.app_list;
      RecyclerView recyclerList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = ViewIds.brain_yellow;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The unchecked root cast runs only after all four children were found; a root that is not a
      // FrameLayout throws ClassCastException.
      return new RecyclerFrameBinding((FrameLayout) rootView, loaderButton, frameContainer,
          recyclerList, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Overrides getRoot with a FrameLayout return type and returns the root given to bind.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
