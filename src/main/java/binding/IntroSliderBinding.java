/*
 * Holds typed references to an intro slider layout: a page indicator, a next button, a skip button
 * and a ViewPager2. bind searches the four IDs in that order under the root, breaks out at the
 * first one missing and throws a NullPointerException naming it. Otherwise it casts the root to
 * ConstraintLayout and stores all five views. getRoot returns that root.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.videocall.permissions.introslider.IndicatorLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import permissions.R;

public final class IntroSliderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IndicatorLayout indicatorLayout;

    /**
     * Bound to the view found under next_button.
     */
    @NonNull
    public final LoaderButton actionButton;

    @NonNull
    public final MaterialButton skipButton;

    @NonNull
    public final ViewPager2 viewPager;

    private IntroSliderBinding(@NonNull ConstraintLayout rootView, @NonNull IndicatorLayout indicatorLayout,
                               @NonNull LoaderButton actionButton, @NonNull MaterialButton skipButton,
                               @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicatorLayout = indicatorLayout;
        this.actionButton = actionButton;
        this.skipButton = skipButton;
        this.viewPager = viewPager;
    }

    @NonNull
    public static IntroSliderBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw after it can name whichever lookup returned
        // null.
        int id;
        missingId: {
            id = R.id.indicator_layout;
            IndicatorLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = R.id.next_button;
            LoaderButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.skip_button;
            MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new IntroSliderBinding((ConstraintLayout) rootView, indicatorLayout, actionButton, skipButton, viewPager);
        }
        // This String shares its name with the block label; Java keeps labels in a separate
        // namespace, so the two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
