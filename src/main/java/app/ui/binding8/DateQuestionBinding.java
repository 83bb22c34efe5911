package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.core.view.DateTextView;
import java.util.Objects;
import questionnaire.R;

/**
 * Binding for the date question: the date fields and the error under them.
 */
public final class DateQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DateTextView dateView;

  @NonNull
  public final TextView errorTv;

  private DateQuestionBinding(@NonNull View rootView, @NonNull DateTextView dateView, @NonNull TextView errorTv) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.errorTv = errorTv;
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
  public static DateQuestionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The merge layout cannot be inflated without a parent, so a null fails here with a clear
    // name.
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate attaches to parent, so each call adds another copy of these views to
    // it.
    inflater.inflate(R.layout.date_question, parent);
    return bind(parent);
  }

  @NonNull
  public static DateQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dateView;
      DateTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      // The root is whatever View was passed, here the parent, so no cast is needed.
      return new DateQuestionBinding(rootView, dateView, errorTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
