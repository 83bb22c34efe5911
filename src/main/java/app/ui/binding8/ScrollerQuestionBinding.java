/*
 * Binds the scroller question layout, a LinearLayout holding one number picker. inflate builds the
 * layout and passes its root to bind. bind finds the picker by id and returns the binding, or
 * throws a NullPointerException with the picker's resource name. Callers then read numberPicker to
 * set its range and read the chosen value.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.questionnaire.core.questions.HighlightNumberPicker;
import questionnaire.R;

/**
 * Binding for the scroller question: one number wheel.
 */
public final class ScrollerQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HighlightNumberPicker numberPicker;

  private ScrollerQuestionBinding(@NonNull LinearLayout rootView, @NonNull HighlightNumberPicker numberPicker) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so layout params stay unset until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; adding happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.scroller_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollerQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single required child, a failure here always reports numberPicker as the missing
      // id.
      id = R.id.numberPicker;
      HighlightNumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout whose top view is another type throws
      // ClassCastException here.
      return new ScrollerQuestionBinding((LinearLayout) rootView, numberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
