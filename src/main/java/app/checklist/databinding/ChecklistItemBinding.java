/*
 * Wraps an inflated checklist card whose root is a LinearLayout and keeps direct references to its
 * eight child views. The views are looked up once, by id, in the private constructor. bind is the
 * only way to build the wrapper, and getRoot hands back that same root.
 */
package app.checklist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calnovex.patient.R;

/**
 * Binding for a checklist card: title, status, due date and the doctor who sent it.
 */
public final class ChecklistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final TextView title;
  @NonNull public final TextView status;
  @NonNull public final TextView dueDate;
  @NonNull public final Group dueDateGroup;
  @NonNull public final ImageView doctorImage;
  @NonNull public final TextView providerName;
  @NonNull public final TextView providerProfileNameTv;
  @NonNull public final Group doctorGroup;

  /**
   * Each lookup uses findViewById on the root, which searches the whole subtree and returns null
   * for an id that is not there. The constructor checks none of the results, so a field is left
   * null when its id is absent from the layout.
   */
  private ChecklistItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.title = rootView.findViewById(R.id.checklist_title);
    this.status = rootView.findViewById(R.id.checklist_status);
    this.dueDate = rootView.findViewById(R.id.checklist_due_date);
    this.dueDateGroup = rootView.findViewById(R.id.checklist_due_date_group);
    this.doctorImage = rootView.findViewById(R.id.checklist_doctor_image);
    this.providerName = rootView.findViewById(R.id.checklist_provider_name);
    this.providerProfileNameTv = rootView.findViewById(R.id.checklist_provider_profile);
    this.doctorGroup = rootView.findViewById(R.id.checklist_doctor_group);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistItemBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the given view is not a LinearLayout, for example a
    // card rooted in a ConstraintLayout, before any child lookup runs.
    return new ChecklistItemBinding((LinearLayout) rootView);
  }
}
