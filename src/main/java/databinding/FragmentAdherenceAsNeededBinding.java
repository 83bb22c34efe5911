/*
 * Binds the fragment_adherence_as_needed layout: a FrameLayout root holding a RecyclerView and a
 * ProgressBar. The one-argument inflate delegates to the three-argument one with no parent. That
 * one inflates the layout and hands the root to bind, which looks up both children and throws
 * naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.patient.R;

/**
 * Binding for the as-needed adherence tab: a row a medication, and a spinner.
 */
public final class FragmentAdherenceAsNeededBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView anRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAdherenceAsNeededBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView anRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.anRecyclerView = anRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdherenceAsNeededBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is not attached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdherenceAsNeededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_adherence_as_needed, parent, false);
    // addView is reached only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdherenceAsNeededBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is checked before the progress bar, so when both are absent the message
    // names anRecyclerView.
    missingId: {
      id = R.id.anRecyclerView;
      RecyclerView anRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (anRecyclerView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
      return new FragmentAdherenceAsNeededBinding((FrameLayout) rootView, anRecyclerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
