package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.core.view.OtherOptionView;
import java.util.Objects;
import questionnaire.R;

/**
 * Binding for the bubble options question: the "other" entry below the options.
 */
public final class OptionsQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OtherOptionView otherView;

  /**
   * Private, so only bind creates it, after otherView is found.
   */
  private OptionsQuestionBinding(@NonNull View rootView, @NonNull OtherOptionView otherView) {
    this.rootView = rootView;
    this.otherView = otherView;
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
  public static OptionsQuestionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked first, so a null parent fails with the name "parent" before inflating.
    Objects.requireNonNull(parent, "parent");
    // The merge needs a parent to attach to. Its views join the parent's children, and bind then
    // searches the parent.
    inflater.inflate(R.layout.options_question, parent);
    return bind(parent);
  }

  @NonNull
  public static OptionsQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.otherView;
      OtherOptionView otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      // The root is kept as a plain View, because a merge layout has no root type to cast to.
      return new OptionsQuestionBinding(rootView, otherView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
