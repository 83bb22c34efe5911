package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.questionnaire.core.questions.NumericRatingView;
import java.util.Objects;
import questionnaire.R;

/**
 * Binding for the scale question: the numeric rating row over the labels of its two ends.
 */
public final class RadioQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumericRatingView ratingView;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView endLabel;

  private RadioQuestionBinding(@NonNull View rootView, @NonNull NumericRatingView ratingView, @NonNull TextView startLabel, @NonNull TextView endLabel) {
    this.rootView = rootView;
    this.ratingView = ratingView;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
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
  public static RadioQuestionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The merge layout cannot be inflated without a parent, so a null fails here by name.
    Objects.requireNonNull(parent, "parent");
    // This attaches to parent, so each call adds another copy of the rating row and labels.
    inflater.inflate(R.layout.radio_question, parent);
    return bind(parent);
  }

  @NonNull
  public static RadioQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // All three views are required. A layout missing either end label fails as surely as one
      // missing the rating row.
      id = R.id.ratingView;
      NumericRatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.startLabel;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.endLabel;
      TextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      // The root is the passed View itself, with no cast, which matches a merge layout.
      return new RadioQuestionBinding(rootView, ratingView, startLabel, endLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
