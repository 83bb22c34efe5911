/*
 * A view binding for the db_graph_header layout. inflate() builds the layout and passes its root
 * to bind(), which looks up eight TextViews by id and stores them in final fields. bind() checks
 * the ids in a fixed order and throws on the first one it cannot find, so a binding that is
 * returned has every field set. The root is cast to LinearLayout, so the layout's root must be
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.patient.R;

/**
 * Binding for the summary above a vital's chart: four labels, each over its value.
 */
public final class DbGraphHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  @NonNull
  public final TextView value4;

  /**
   * Private, so instances come only from bind(), which has already found every view.
   */
  private DbGraphHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView value1, @NonNull TextView value2, @NonNull TextView value3, @NonNull TextView value4) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DbGraphHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the XML root's layout params are not applied until the view
    // is added to some parent.
    return inflate(inflater, null, false);
  }

  /** Inflates the header into [parent], as the header view does with itself. */
  @NonNull
  public static DbGraphHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Always attaches, so the header is added as the parent's last child.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static DbGraphHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the parent still supplies the
    // layout params, but the view returned is the header root rather than the parent.
    View root = inflater.inflate(R.layout.db_graph_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DbGraphHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this labelled block at the first null; the constructor runs only
    // when all eight views are found.
    missingId: {
      id = R.id.label1;
      // findChildViewById searches the root's descendants but not the root itself, so the id may
      // sit at any depth below it.
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }
      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }
      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }
      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }
      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }
      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }
      id = R.id.value3;
      TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }
      id = R.id.value4;
      TextView value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }
      // The cast fails with a ClassCastException if the layout root is not a LinearLayout.
      return new DbGraphHeaderBinding((LinearLayout) rootView, label1, label2, label3, label4, value1, value2, value3, value4);
    }
    // Turns the numeric id into its resource name, in package:id/name form, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
