/*
 * Binds a history checklist row from a root view inflated elsewhere; this class has no inflate
 * method. bind finds the title, date and doctor texts by id and throws naming the first one that
 * is absent.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for a past checklist in the history: its title, date and doctor, and the layout its task
 * rows are added to, after the title and the date row.
 */
public final class ChecklistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tasksLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView docNameTv;

  /**
   * tasksLayout is not looked up: it is the root itself, so task rows added through it go after
   * the children already in the root.
   */
  private ChecklistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv,
      @NonNull TextView dateTv, @NonNull TextView docNameTv) {
    this.rootView = rootView;
    this.tasksLayout = rootView;
    this.titleTv = titleTv;
    this.dateTv = dateTv;
    this.docNameTv = docNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to LinearLayout after the lookups, so it must be that type as well as contain
   * all three ids.
   */
  @NonNull
  public static ChecklistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.docNameTv;
      TextView docNameTv = ViewBindings.findChildViewById(rootView, id);
      if (docNameTv == null) {
        break missingId;
      }
      return new ChecklistItemBinding((LinearLayout) rootView, titleTv, dateTv, docNameTv);
    }
    // When control leaves the labelled block, id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
