/*
 * Turns an inflated chart layout, rooted in a RelativeLayout, into a binding that holds the chart,
 * two linear layouts, a progress bar, a loader button and a scroll view. bind checks eight child
 * ids one after another, each check nested inside the previous one. It builds the binding only
 * when every id is found. Otherwise it throws a NullPointerException carrying the resource name of
 * the first id that was missing. No inflate helper is offered, so callers pass in a view they have
 * already inflated.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.bowel.graph.DbBowelHorizontalChart;

import app.bowel.ViewIds;

public final class BowelChartBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot. It is the exact view bind received, cast to RelativeLayout.
     */
    private final RelativeLayout relativeLayout;

    public final DbBowelHorizontalChart bowelChart;
    public final LinearLayout contentLayout;
    public final LinearLayout detailLayout;
    public final ProgressBar progressBar;
    /**
     * Filled from the lookup of ViewIds.chartButton.
     */
    public final LoaderButton loaderButton;
    public final ScrollView scrollView;

    /**
     * chartText and chartContainer are required by bind but not kept. The root and the six
     * public views are stored.
     */
    private BowelChartBinding(final RelativeLayout relativeLayout, final DbBowelHorizontalChart bowelChart, final TextView textView, final LinearLayout contentLayout, final ConstraintLayout constraintLayout, final LinearLayout detailLayout, final ProgressBar progressBar, final LoaderButton loaderButton, final ScrollView scrollView) {
        this.relativeLayout = relativeLayout;
        this.bowelChart = bowelChart;
        this.contentLayout = contentLayout;
        this.detailLayout = detailLayout;
        this.progressBar = progressBar;
        this.loaderButton = loaderButton;
        this.scrollView = scrollView;
    }

    public static BowelChartBinding bind(final View view) {
        // The search order decides which id the error reports. If both chartText and scrollView
        // are missing, the message names chartText, because its check fails first and scrollView
        // is never searched.
        int id = ViewIds.bowelChart;
        final DbBowelHorizontalChart bowelChart = (DbBowelHorizontalChart) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (bowelChart != null) {
            id = ViewIds.chartText;
            final TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ViewIds.contentLayout;
                final LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = ViewIds.chartContainer;
                    final ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = ViewIds.detailLayout;
                        final LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            // Each lookup searches only the children of the view passed to bind,
                            // so a view with this id elsewhere in the window does not count.
                            id = ViewIds.progressBar;
                            final ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = ViewIds.chartButton;
                                final LoaderButton loaderButton = (LoaderButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (loaderButton != null) {
                                    id = ViewIds.scrollView;
                                    final ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (scrollView != null) {
                                        // Reached only after all eight lookups succeed. Casting
                                        // the bind argument to RelativeLayout means a layout with
                                        // a different root type fails here with ClassCastException
                                        // rather than with the missing-view error.
                                        return new BowelChartBinding((RelativeLayout) view, bowelChart, textView, linearLayout, constraintLayout, linearLayout2, progressBar, loaderButton, scrollView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the view that was not found
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RelativeLayout getRoot() {
        return relativeLayout;
    }
}
