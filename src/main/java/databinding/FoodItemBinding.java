/*
 * Binds a food search row, holding its four text views, from a root inflated elsewhere. bind
 * resolves title, subTitle, description and recentTv by id in that order, and returns the binding
 * only when all four exist.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for a food row of the search list (layout item_food_summary): title, subtitle,
 * description and the "recent" badge.
 */
public final class FoodItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView recentTv;

  private FoodItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView subTitle, @NonNull TextView description, @NonNull TextView recentTv) {
    this.rootView = rootView;
    this.title = title;
    this.subTitle = subTitle;
    this.description = description;
    this.recentTv = recentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at that view's id, so the exception below names
    // the first absent view.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.recentTv;
      TextView recentTv = ViewBindings.findChildViewById(rootView, id);
      if (recentTv == null) {
        break missingId;
      }
      // The cast to LinearLayout runs only after all lookups pass; a root of another type throws
      // ClassCastException here.
      return new FoodItemBinding((LinearLayout) rootView, title, subTitle, description, recentTv);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
