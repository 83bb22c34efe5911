package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.core.view.StarRatingView;
import java.util.Objects;
import questionnaire.R;

/**
 * Binding for the star question: the five stars and the label of the chosen value.
 */
public final class StarRatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StarRatingView starRating;

  @NonNull
  public final TextView starValue;

  private StarRatingBinding(@NonNull View rootView, @NonNull StarRatingView starRating, @NonNull TextView starValue) {
    this.rootView = rootView;
    this.starRating = starRating;
    this.starValue = starValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views go straight into parent, which becomes the root.
   */
  @NonNull
  public static StarRatingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The merge layout cannot be inflated without a parent, so a null fails here by name.
    Objects.requireNonNull(parent, "parent");
    // The layout file is star_rating_question, not named after this class. This call attaches to
    // parent, so each call adds another copy.
    inflater.inflate(R.layout.star_rating_question, parent);
    return bind(parent);
  }

  @NonNull
  public static StarRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Both views are required. The stars are checked first, so their id is reported when both
      // are missing.
      id = R.id.starRating;
      StarRatingView starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.starValue;
      TextView starValue = ViewBindings.findChildViewById(rootView, id);
      if (starValue == null) {
        break missingId;
      }

      // The root is the passed View itself, with no cast, which matches a merge layout.
      return new StarRatingBinding(rootView, starRating, starValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
