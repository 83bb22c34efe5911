/*
 * Wraps the checklist_task layout's five views, which the constructor finds once by id beneath the
 * ConstraintLayout root. inflate creates the layout with no parent and passes it to bind, which
 * only casts and constructs.
 */
package app.checklist.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovex.patient.R;

/**
 * Binding for a task row: its tap area, title, notes, chevron and status.
 */
public final class ChecklistTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The tap area over the task's title. */
  @NonNull public final FrameLayout clickFrame;
  @NonNull public final TextView titleTv;
  @NonNull public final TextView notesTv;
  @NonNull public final ImageView chevronIv;
  @NonNull public final TextView statusTv;

  private ChecklistTaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // The tap area is looked up by R.id.task_button; its field name differs from the id.
    this.clickFrame = rootView.findViewById(R.id.task_button);
    this.titleTv = rootView.findViewById(R.id.titleTv);
    this.notesTv = rootView.findViewById(R.id.notesTv);
    this.chevronIv = rootView.findViewById(R.id.chevronIv);
    this.statusTv = rootView.findViewById(R.id.statusTv);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the layout parameters declared on the XML root are dropped,
    // since there is no parent to generate them.
    return bind(inflater.inflate(R.layout.checklist_task, null, false));
  }

  @NonNull
  public static ChecklistTaskBinding bind(@NonNull View rootView) {
    // The view must be a ConstraintLayout; any other type fails with ClassCastException.
    return new ChecklistTaskBinding((ConstraintLayout) rootView);
  }
}
