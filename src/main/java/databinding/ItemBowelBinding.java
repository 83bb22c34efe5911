/*
 * Gives typed access to one bowel history row: a LinearLayout root with an icon and three text
 * views. bind looks up ivBowelIcon, tvDate, tvBristolType and tvDescription in that order. The
 * first one missing aborts with a NullPointerException naming its resource; otherwise the root is
 * cast to LinearLayout and the holder is built. The holder only keeps references, so binding
 * another row's root means calling bind again.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for a bowel history row (layout bowel_history_item): the Bristol-type icon, the date,
 * the type label and the description.
 */
public final class ItemBowelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBowelIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvBristolType;

  @NonNull
  public final TextView tvDescription;

  private ItemBowelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBowelIcon,
      @NonNull TextView tvDate, @NonNull TextView tvBristolType, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivBowelIcon = ivBowelIcon;
    this.tvDate = tvDate;
    this.tvBristolType = tvBristolType;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBowelBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still set to the failed lookup. For example, a row missing
    // tvBristolType reports that name even though ivBowelIcon and tvDate were found.
    missingId: {
      id = R.id.ivBowelIcon;
      ImageView ivBowelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBowelIcon == null) {
        break missingId;
      }
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tvBristolType;
      TextView tvBristolType = ViewBindings.findChildViewById(rootView, id);
      if (tvBristolType == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      // Casting the root here throws a ClassCastException if it is not a LinearLayout.
      return new ItemBowelBinding((LinearLayout) rootView, ivBowelIcon, tvDate, tvBristolType, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
