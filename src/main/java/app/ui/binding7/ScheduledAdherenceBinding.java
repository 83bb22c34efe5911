/*
 * Binds the scheduled adherence layout to typed fields for its progress bar, content container,
 * adherence card and save loader button. inflate builds the layout and passes the root to bind.
 * bind looks the four children up in a fixed order and throws a NullPointerException naming the
 * first that is absent. The caller then switches between progressBar and contentView and drives
 * the card and the button through these fields.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.R;
import com.calnovex.patient.views.ScheduledMedicationView;

/**
 * Binding for the scheduled adherence tab: the week card with its save button, and a spinner.
 */
public final class ScheduledAdherenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ScheduledMedicationView adherenceCard;

  @NonNull
  public final LoaderButton saveBtnLoader;

  private ScheduledAdherenceBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull LinearLayout contentView, @NonNull ScheduledMedicationView adherenceCard, @NonNull LoaderButton saveBtnLoader) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.contentView = contentView;
    this.adherenceCard = adherenceCard;
    this.saveBtnLoader = saveBtnLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledAdherenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no container until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduledAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that parent only supplies layout params; when attachToParent
    // is true the view is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.scheduled_adherence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledAdherenceBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported when several are absent: with both
    // contentView and saveBtnLoader missing, the message names contentView, because it is checked
    // first.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.adherenceCard;
      ScheduledMedicationView adherenceCard = ViewBindings.findChildViewById(rootView, id);
      if (adherenceCard == null) {
        break missingId;
      }
      // The save button is checked last, so a layout lacking only this view still runs every
      // earlier lookup before failing here.
      id = R.id.saveBtnLoader;
      LoaderButton saveBtnLoader = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnLoader == null) {
        break missingId;
      }
      // All four children exist at this point; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ScheduledAdherenceBinding((FrameLayout) rootView, progressBar, contentView, adherenceCard, saveBtnLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
