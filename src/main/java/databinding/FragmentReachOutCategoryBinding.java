/*
 * Gives typed access to the reach-out category screen's scroll root and its four required
 * children. bind looks them up in the order contentLayout, doctorNameTv, dotTv, ghInfoTv and stops
 * at the first one missing, throwing a NullPointerException with its resource name. Only when all
 * four are found is the root cast to ScrollView and the holder built. There is no inflate here, so
 * the view tree must already exist when bind is called.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for the reach-out categories: the doctor's name with its dot, the info text some flavors
 * show instead, and the list the category rows go into.
 */
public final class FragmentReachOutCategoryBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView, narrowing ViewBinding's View type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView doctorNameTv;

  @NonNull
  public final TextView dotTv;

  /**
   * Required like the others, so a layout that hides it must still contain it.
   */
  @NonNull
  public final TextView ghInfoTv;

  private FragmentReachOutCategoryBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView doctorNameTv, @NonNull TextView dotTv,
      @NonNull TextView ghInfoTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.doctorNameTv = doctorNameTv;
    this.dotTv = dotTv;
    this.ghInfoTv = ghInfoTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReachOutCategoryBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.doctorNameTv;
      TextView doctorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameTv == null) {
        break missingId;
      }
      id = R.id.dotTv;
      TextView dotTv = ViewBindings.findChildViewById(rootView, id);
      if (dotTv == null) {
        break missingId;
      }
      id = R.id.ghInfoTv;
      TextView ghInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (ghInfoTv == null) {
        break missingId;
      }
      // Reached only with all four views present; a root that is not a ScrollView throws a
      // ClassCastException here.
      return new FragmentReachOutCategoryBinding((ScrollView) rootView, contentLayout, doctorNameTv,
          dotTv, ghInfoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
