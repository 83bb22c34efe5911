/*
 * Builds and binds a scrolling detail screen with a title view and a container holding primary and
 * secondary text. inflate creates the layout, optionally attaches it, and calls bind. bind
 * resolves four child ids in order and throws NullPointerException with the resource name of the
 * first one absent. Otherwise it casts the root to ScrollView and stores the views through the
 * private constructor.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import auth.R;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the view found under R.id.detailContainer.
   */
  @NonNull
  public final LinearLayout detailContainerLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Holds the view found under R.id.primaryAction.
   */
  @NonNull
  public final TextView titleText;

  private ScrollDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout detailContainerLayout, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.detailContainerLayout = detailContainerLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.scroll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id holds the id being tried when a break occurs. For example, if primaryAction resolves but
    // detailContainer does not, the message names R.id.detailContainer.
    missingId: {
      id = R.id.primaryAction;
      // Looked up first, so its absence is reported before any of the other three views.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      LinearLayout detailContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailContainerLayout == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a root that is not a ScrollView fails here with
      // ClassCastException.
      return new ScrollDetailBinding((ScrollView) rootView, detailContainerLayout, primaryText,
          secondaryText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
