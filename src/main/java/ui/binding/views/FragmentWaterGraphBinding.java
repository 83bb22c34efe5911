/*
 * View binding for the water graph fragment: under a NestedScrollView root it resolves a segmented
 * control, a bar chart, three labels and a day/week chart. There is no inflate here; bind takes an
 * already created view.
 */
package ui.binding.views;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.calnovex.core.view.SegmentedControlView;
import com.calnovex.patient.graph.DayWeekIndicatorChart;
import com.calnovex.patient.graph.DbBarChart;

import app.water.WaterIds;

public final class FragmentWaterGraphBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Cast from the view given to bind; returned by getRoot.
     */
    private final NestedScrollView root;

    /**
     * Each public field is set once in the constructor and is non-null once bind returns.
     */
    public final SegmentedControlView segmentedControl;
    public final DbBarChart barChart;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final DayWeekIndicatorChart dayWeekChart;

    /**
     * middleLabel is required by bind but is not stored.
     */
    private FragmentWaterGraphBinding(NestedScrollView root, SegmentedControlView segmentedControlView, DbBarChart dbBarChart, TextView firstLabel, TextView middleLabel, TextView secondLabel, DayWeekIndicatorChart dayWeekIndicatorChart) {
        this.root = root;
        this.segmentedControl = segmentedControlView;
        this.barChart = dbBarChart;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.dayWeekChart = dayWeekIndicatorChart;
    }

    /**
     * Checks six children in a fixed order: segmented control, bar chart, then the first, middle
     * and second labels, then the day/week chart. Each failure leaves id at that child's id before
     * falling through to the throw, so the message names the first missing view. For example, a
     * layout lacking both the first and second labels reports the first label's id.
     */
    public static FragmentWaterGraphBinding bind(View view) {
        int id = WaterIds.segmentedControl;
        SegmentedControlView segmentedControlView = (SegmentedControlView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (segmentedControlView != null) {
            int barChartId = WaterIds.barChart;
            DbBarChart dbBarChart = (DbBarChart) androidx.viewbinding.ViewBindings.findChildViewById(view, barChartId);
            if (dbBarChart != null) {
                int firstLabelId = WaterIds.firstLabel;
                TextView firstLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, firstLabelId);
                if (firstLabel != null) {
                    int middleLabelId = WaterIds.middleLabel;
                    TextView middleLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, middleLabelId);
                    if (middleLabel != null) {
                        int secondLabelId = WaterIds.secondLabel;
                        TextView secondLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, secondLabelId);
                        if (secondLabel != null) {
                            int dayWeekChartId = WaterIds.dayWeekChart;
                            DayWeekIndicatorChart dayWeekIndicatorChart = (DayWeekIndicatorChart) androidx.viewbinding.ViewBindings.findChildViewById(view, dayWeekChartId);
                            if (dayWeekIndicatorChart != null) {
                                // The root cast to NestedScrollView happens only after every child
                                // is found, so a wrong root type surfaces as ClassCastException
                                // rather than as the missing-view message.
                                return new FragmentWaterGraphBinding((NestedScrollView) view, segmentedControlView, dbBarChart, firstLabel, middleLabel, secondLabel, dayWeekIndicatorChart);
                            }
                            id = dayWeekChartId;
                        } else {
                            id = secondLabelId;
                        }
                    } else {
                        id = middleLabelId;
                    }
                } else {
                    id = firstLabelId;
                }
            } else {
                id = barChartId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
