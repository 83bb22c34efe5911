package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.views.ImageUploadView;
import java.util.Objects;
import questionnaire.R;

/**
 * Binding for the photo question: the upload widget and the description under it.
 */
public final class FragmentBindingDelegates implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageUploadView uploadView;

  @NonNull
  public final EditText descriptionInput;

  private FragmentBindingDelegates(@NonNull View rootView, @NonNull ImageUploadView uploadView, @NonNull EditText descriptionInput) {
    this.rootView = rootView;
    this.uploadView = uploadView;
    this.descriptionInput = descriptionInput;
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
  public static FragmentBindingDelegates inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked first, so a null parent fails with the name "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // Passing a parent attaches, which a merge layout needs. The merged views become the parent's
    // children, and bind looks them up there.
    inflater.inflate(R.layout.question_image, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentBindingDelegates bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing.
      id = R.id.uploadView;
      ImageUploadView uploadView = ViewBindings.findChildViewById(rootView, id);
      if (uploadView == null) {
        break missingId;
      }

      id = R.id.descriptionInput;
      EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      // No cast: a merge layout has no root type of its own, so the root stays a plain View.
      return new FragmentBindingDelegates(rootView, uploadView, descriptionInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
