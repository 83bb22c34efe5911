package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.util.Objects;
import questionnaire.R;

/**
 * Binding for the free-text question: the input and its remaining-characters counter.
 */
public final class TextQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView characterCountTv;

  private TextQuestionBinding(@NonNull View rootView, @NonNull EditText editText, @NonNull TextView characterCountTv) {
    this.rootView = rootView;
    this.editText = editText;
    this.characterCountTv = characterCountTv;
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
  public static TextQuestionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null parent fails here with a clear
    // message.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the views become parent's children and bind
    // looks them up there.
    inflater.inflate(R.layout.text_question, parent);
    return bind(parent);
  }

  @NonNull
  public static TextQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.input;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.characterCountTv;
      TextView characterCountTv = ViewBindings.findChildViewById(rootView, id);
      if (characterCountTv == null) {
        break missingId;
      }

      return new TextQuestionBinding(rootView, editText, characterCountTv);
    }
    // Names the missing view by its resource name rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
