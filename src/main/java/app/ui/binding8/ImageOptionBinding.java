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
 * Binding for an image option: the picture over its label.
 */
public final class ImageOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ImageOptionBinding(@NonNull View rootView, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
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
  public static ImageOptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The merge layout cannot be inflated without a parent, so a null fails here by name.
    Objects.requireNonNull(parent, "parent");
    // This attaches to parent, so each call adds another copy of the views.
    inflater.inflate(R.layout.image_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field name does not follow the id: imageView is looked up as option_image.
      id = R.id.option_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is the passed View itself, with no cast, which matches a merge layout.
      return new ImageOptionBinding(rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
