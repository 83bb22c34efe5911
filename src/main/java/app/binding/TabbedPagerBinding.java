/*
 * Inflates or binds a layout whose root is a LinearLayout holding a ViewPager and a DbTabLayout,
 * and exposes both as public final fields. The one-argument inflate delegates with no parent and
 * no attaching, while the three-argument inflate can add the new root to a parent. Both end in
 * bind, which throws a NullPointerException naming whichever of viewPager or tabLayout is missing
 * first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.calnovex.core.view.DbTabLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class TabbedPagerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final DbTabLayout tabLayout;

  private TabbedPagerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull DbTabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.tabbedPager, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.viewPager;
      ViewPager pager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      DbTabLayout tabLayout = (DbTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a non-LinearLayout root throws
      // ClassCastException only when both views exist.
      return new TabbedPagerBinding((LinearLayout) rootView, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
