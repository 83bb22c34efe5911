/*
 * Binds the section page layout to typed fields for its image, heading and description. The layout
 * is a merge, so inflate adds its views straight into the caller's parent, and bind looks them up
 * under that parent. bind checks the three ids in order and throws a NullPointerException naming
 * the first one missing. The parent stays the root, so getRoot returns the caller's own view
 * group.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.util.Objects;
import questionnaire.R;

/**
 * Binding for a section page: its image, heading and description.
 */
public final class SectionQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView description;

  private SectionQuestionBinding(@NonNull View rootView, @NonNull ImageView imgProfile, @NonNull TextView header, @NonNull TextView description) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.header = header;
    this.description = description;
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
  public static SectionQuestionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent cannot be null, because a merge layout has no top view of its own and needs somewhere
    // to put its children.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so calling this twice on the same parent adds a
    // second set of views; bind then finds the first match for each id.
    inflater.inflate(R.layout.section_question, parent);
    // bind receives parent rather than an inflated root, because after a merge inflate there is no
    // separate root view.
    return bind(parent);
  }

  @NonNull
  public static SectionQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // The heading is checked after the image, so a layout missing both reports imgProfile.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view group that holds the three
      // children can be the root.
      return new SectionQuestionBinding(rootView, imgProfile, header, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
