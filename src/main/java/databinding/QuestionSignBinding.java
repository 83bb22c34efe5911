/*
 * Gives typed access to the sign-document question's views, which its layout places into a parent
 * the caller supplies. inflate adds the question_sign views to parent and binds against that same
 * parent, so getRoot returns the caller's parent. bind then needs contentWv, gradientIv,
 * signStatusTv and signErrorTv in that order. The first one missing aborts with a
 * NullPointerException naming its resource, and the root is never cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.util.Objects;
import questionnaire.R;

/**
 * Binding for the sign-document question: the document, its fade, the sign link and its error.
 */
public final class QuestionSignBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class, because the root is whatever parent the caller
   * passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WebView contentWv;

  @NonNull
  public final ImageView gradientIv;

  @NonNull
  public final TextView signStatusTv;

  @NonNull
  public final TextView signErrorTv;

  private QuestionSignBinding(@NonNull View rootView, @NonNull WebView contentWv, @NonNull ImageView gradientIv, @NonNull TextView signStatusTv, @NonNull TextView signErrorTv) {
    this.rootView = rootView;
    this.contentWv = contentWv;
    this.gradientIv = gradientIv;
    this.signStatusTv = signStatusTv;
    this.signErrorTv = signErrorTv;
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
  public static QuestionSignBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating, since a merge layout cannot be
    // inflated without a parent to hold its views.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent, which a merge layout requires.
    inflater.inflate(R.layout.question_sign, parent);
    return bind(parent);
  }

  @NonNull
  public static QuestionSignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentWv;
      WebView contentWv = ViewBindings.findChildViewById(rootView, id);
      if (contentWv == null) {
        break missingId;
      }

      id = R.id.gradientIv;
      ImageView gradientIv = ViewBindings.findChildViewById(rootView, id);
      if (gradientIv == null) {
        break missingId;
      }

      id = R.id.signStatusTv;
      TextView signStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (signStatusTv == null) {
        break missingId;
      }

      id = R.id.signErrorTv;
      TextView signErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (signErrorTv == null) {
        break missingId;
      }

      // No cast here: the root is kept as the plain View passed in.
      return new QuestionSignBinding(rootView, contentWv, gradientIv, signStatusTv, signErrorTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
