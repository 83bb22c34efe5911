package app.checklist.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovex.patient.R;

/**
 * Binding for a task row; the row's other views are looked up by the adapter.
 */
public final class ChecklistTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The tap area over the task's title. */
  @NonNull public final FrameLayout clickFrame;

  private ChecklistTaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.clickFrame = rootView.findViewById(R.id.task_button);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistTaskBinding bind(@NonNull View rootView) {
    return new ChecklistTaskBinding((ConstraintLayout) rootView);
  }
}
