/*
 * View binding for the water home layout, whose FrameLayout root holds a ViewPager and a
 * DbTabLayout. bind also requires a ProgressBar and a content LinearLayout, which are checked but
 * not kept.
 */
package ui.binding.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.calnovex.core.view.DbTabLayout;

import app.water.WaterIds;
import app.water.WaterLayoutIds;

public final class ActivityWaterHomeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root cast from the inflated view; returned by getRoot.
     */
    private final FrameLayout rootLayout;
    public final ViewPager viewPager;
    public final DbTabLayout tabLayout;

    private ActivityWaterHomeBinding(FrameLayout rootLayout, ProgressBar progressBar, LinearLayout layout, ViewPager viewPager, DbTabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    /**
     * Looks up the progress bar, content layout, view pager and tab layout in that order. id
     * tracks the current lookup, so the exception names the first missing child. All four must
     * exist even though only two are stored.
     */
    public static ActivityWaterHomeBinding bind(View view) {
        int id = WaterIds.progressBar;
        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            int contentLayoutId = WaterIds.contentLayout;
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, contentLayoutId);
            if (linearLayout != null) {
                int viewPagerId = WaterIds.viewPager;
                ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, viewPagerId);
                if (viewPager != null) {
                    int tabLayoutId = WaterIds.tabLayout;
                    DbTabLayout dbTabLayout = (DbTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, tabLayoutId);
                    if (dbTabLayout != null) {
                        return new ActivityWaterHomeBinding((FrameLayout) view, progressBar, linearLayout, viewPager, dbTabLayout);
                    }
                    id = tabLayoutId;
                } else {
                    id = viewPagerId;
                }
            } else {
                id = contentLayoutId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityWaterHomeBinding inflate(LayoutInflater layoutInflater) {
        // Creates the layout with no parent, so nothing is attached and no parent layout params
        // apply.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityWaterHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached, then adds the view to viewGroup only when attachToParent is true.
        // viewGroup must be non-null in that case, since addView is called on it.
        View inflate = layoutInflater.inflate(WaterLayoutIds.activityWaterHome, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
