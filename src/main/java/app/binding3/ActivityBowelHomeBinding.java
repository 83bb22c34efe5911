/*
 * Turns the layout LayoutIds.activityBowelHome, whose root is a FrameLayout, into a binding with a
 * view pager, a tab layout and a progress bar. inflate and inflateWithParent build the view tree
 * and pass it to bind. bind looks up each required child by id in a fixed order. It either returns
 * the binding or throws, naming the first id it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.calnovex.core.view.DbTabLayout;

import app.bowel.LayoutIds;
import app.bowel.ViewIds;

public final class ActivityBowelHomeBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout rootView;
    public final ViewPager viewPager;
    public final DbTabLayout tabLayout;
    public final ProgressBar progressBar;

    /**
     * The LinearLayout found under ViewIds.homeContainer is passed in only because bind requires
     * it to exist. It is not stored.
     */
    private ActivityBowelHomeBinding(final FrameLayout rootView, final LinearLayout linearLayout, final ViewPager viewPager, final DbTabLayout tabLayout, final ProgressBar progressBar) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.progressBar = progressBar;
    }

    public static ActivityBowelHomeBinding bind(final View view) {
        // id is overwritten before each lookup, so when a check fails it still holds the id of the
        // view that was missing. For example, if only the pager is absent, id equals
        // ViewIds.viewPager.
        int id = ViewIds.homeContainer;
        final LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = ViewIds.viewPager;
            final ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                id = ViewIds.tabLayout;
                final DbTabLayout tabLayout = (DbTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (tabLayout != null) {
                    id = ViewIds.progressBar;
                    final ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        // The view given to bind becomes the root, so a root of another type fails
                        // here with ClassCastException.
                        return new ActivityBowelHomeBinding((FrameLayout) view, linearLayout, viewPager, tabLayout, progressBar);
                    }
                }
            }
        }
        // id is the view that was not found
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityBowelHomeBinding inflate(final LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ActivityBowelHomeBinding inflateWithParent(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean z) {
        // The parent lets the inflater build matching layout params, but attachToRoot is false.
        // The view is added by hand only when z is true, and viewGroup must then be non-null.
        final View inflate = layoutInflater.inflate(LayoutIds.activityBowelHome, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
