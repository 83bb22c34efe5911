/*
 * Turns an inflated graph layout, rooted in a NestedScrollView, into a binding with a bar chart, a
 * day-week chart, a segmented control and title and subtitle texts. bind looks up seven child ids
 * in a fixed order, each inside the previous null check. It constructs the binding only when all
 * seven are present. The first missing id is turned into its resource name and reported through a
 * NullPointerException. No inflate helper exists here, so callers inflate the layout themselves
 * before calling bind.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnovex.core.view.SegmentedControlView;
import com.calnovex.patient.graph.DayWeekIndicatorChart;
import com.calnovex.patient.graph.DbBarChart;

import app.bowel.ViewIds;

public final class FragmentBowelGraphBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned from getRoot. It is the same view object that bind was given.
     */
    private final NestedScrollView nestedScrollView;

    public final DbBarChart barChart;
    public final SegmentedControlView segmentedControl;
    public final TextView titleText;
    public final TextView subtitleText;
    public final DayWeekIndicatorChart dayWeekChart;

    /**
     * Only the charts, the segmented control and the two texts are kept. The label text and the
     * container are required by bind but not stored.
     */
    private FragmentBowelGraphBinding(final NestedScrollView nestedScrollView, final DbBarChart barChart, final TextView textView, final ConstraintLayout constraintLayout, final SegmentedControlView segmentedControl, final TextView titleText, final TextView subtitleText, final DayWeekIndicatorChart dayWeekChart) {
        this.nestedScrollView = nestedScrollView;
        this.barChart = barChart;
        this.segmentedControl = segmentedControl;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dayWeekChart = dayWeekChart;
    }

    public static FragmentBowelGraphBinding bind(final View view) {
        // id is reassigned before every lookup so that, on failure, it names the first absent
        // view. For example, if graphLabel is missing, the message ends in the resource name of
        // ViewIds.graphLabel and the later ids are never searched.
        int id = ViewIds.barChart;
        final DbBarChart barChart = (DbBarChart) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (barChart != null) {
            id = ViewIds.graphLabel;
            final TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ViewIds.graphContainer;
                final ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    id = ViewIds.segmentedControl;
                    final SegmentedControlView segmentedControl = (SegmentedControlView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (segmentedControl != null) {
                        id = ViewIds.titleText;
                        final TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = ViewIds.subtitleText;
                            final TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (subtitleText != null) {
                                // Checked last, so this view is reported missing only after the
                                // six earlier views have all been found.
                                id = ViewIds.dayWeekChart;
                                final DayWeekIndicatorChart dayWeekChart = (DayWeekIndicatorChart) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (dayWeekChart != null) {
                                    // The bind argument is cast to NestedScrollView, so a layout
                                    // whose root is another type fails here with
                                    // ClassCastException.
                                    return new FragmentBowelGraphBinding((NestedScrollView) view, barChart, textView, constraintLayout, segmentedControl, titleText, subtitleText, dayWeekChart);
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
    public NestedScrollView getRoot() {
        return nestedScrollView;
    }
}
