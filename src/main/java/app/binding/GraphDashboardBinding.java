/*
 * Binds a dashboard layout whose root is a NestedScrollView and which holds a segmented toggle, a
 * container layout, a day/week indicator chart and eight chart views; each of the eight has a
 * DbGraphHeaderView, and all but the second bar chart have an included indicator. bind performs
 * twenty-six lookups in a fixed order. The seven included indicators are wrapped at once by
 * IncludedIndicatorBinding.bind, so those fields hold nested bindings instead of views. The first
 * lookup that returns null ends the chain and names itself in a NullPointerException; only after
 * all succeed is the root cast and the private constructor called.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnovex.core.view.SegmentedControlView;
import com.calnovex.patient.graph.BloodPressureChart;
import com.calnovex.patient.graph.DayWeekIndicatorChart;
import com.calnovex.patient.graph.DbBarChart;
import com.calnovex.patient.graph.DbCandleChart;
import com.calnovex.patient.graph.DbWeightChart;
import com.calnovex.patient.vitals.DbGraphHeaderView;

import androidx.viewbinding.ViewBinding;
import binding.ViewBindings;
import indicator.IncludedIndicatorBinding;
import app.res.ViewIds;

public final class GraphDashboardBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after all lookups succeed, and returned unchanged by
     * getRoot.
     */
    private final NestedScrollView rootView;

    public final BloodPressureChart bloodPressureChart;
    /**
     * Holds the binding built by IncludedIndicatorBinding.bind from the view found under
     * ViewIds.bloodPressureIndicator, not the raw view; the other six indicator fields work the
     * same way.
     */
    public final IncludedIndicatorBinding bloodPressureIndicator;
    public final DbGraphHeaderView bloodPressureHeader;
    /**
     * Candle groups map by ordinal: candleChartOne, candleIndicatorOne and candleHeaderOne come
     * from the ViewIds.firstCandle ids, and the Two and Three fields from the second and third
     * candle ids.
     */
    public final DbCandleChart candleChartOne;
    public final IncludedIndicatorBinding candleIndicatorOne;
    public final DbGraphHeaderView candleHeaderOne;
    public final SegmentedControlView dailyWeeklyToggle;
    /**
     * Filled from ViewIds.graphContainer, a looked-up child distinct from the NestedScrollView
     * root.
     */
    public final ConstraintLayout chartLayout;
    /**
     * The first bar group fills stressChart, stressDivider and barHeaderThree from
     * ViewIds.firstBarChart, firstBarIndicator and firstBarHeader; barHeaderThree therefore
     * belongs to this first group despite its name.
     */
    public final DbBarChart stressChart;
    public final IncludedIndicatorBinding stressDivider;
    public final DbGraphHeaderView barHeaderThree;
    public final DbCandleChart candleChartTwo;
    public final IncludedIndicatorBinding candleIndicatorTwo;
    /**
     * candleHeaderTwo is filled from ViewIds.secondCandleHeader; all eight headers share the
     * DbGraphHeaderView type, so only the lookup id tells them apart.
     */
    public final DbGraphHeaderView candleHeaderTwo;
    /**
     * The second bar group fills only moodChart and moodLabel, from ViewIds.secondBarChart and
     * secondBarHeader; bind looks up no indicator for it.
     */
    public final DbBarChart moodChart;
    public final DbGraphHeaderView moodLabel;
    /**
     * The third bar group fills sleepChart, moodDivider and sleepLabel from ViewIds.thirdBarChart,
     * thirdBarIndicator and thirdBarHeader, so moodDivider sits with sleepChart, not with
     * moodChart.
     */
    public final DbBarChart sleepChart;
    public final IncludedIndicatorBinding moodDivider;
    public final DbGraphHeaderView sleepLabel;
    public final DbCandleChart candleChartThree;
    public final IncludedIndicatorBinding candleIndicatorThree;
    public final DbGraphHeaderView candleHeaderThree;
    /**
     * Filled from ViewIds.dayWeekIndicatorChart, the single lookup between the third candle group
     * and the weight group.
     */
    public final DayWeekIndicatorChart dayWeekChart;
    /**
     * weightChart is the only DbWeightChart, looked up right before its indicator and header.
     */
    public final DbWeightChart weightChart;
    /**
     * The weight group is checked last, and weightHeader is the twenty-sixth and final lookup.
     */
    public final IncludedIndicatorBinding weightIndicator;
    public final DbGraphHeaderView weightHeader;

    /**
     * The root NestedScrollView is stored and returned by getRoot.
     */
    private GraphDashboardBinding(NestedScrollView rootView, BloodPressureChart bloodPressureChart, IncludedIndicatorBinding bloodPressureIndicator, DbGraphHeaderView bloodPressureHeader, DbCandleChart firstCandleChart, IncludedIndicatorBinding firstCandleIndicator, DbGraphHeaderView firstCandleHeader, SegmentedControlView segmentedControl, ConstraintLayout graphContainer, DbBarChart firstBarChart, IncludedIndicatorBinding firstBarIndicator, DbGraphHeaderView firstBarHeader, DbCandleChart secondCandleChart, IncludedIndicatorBinding secondCandleIndicator, DbGraphHeaderView secondCandleHeader, DbBarChart secondBarChart, DbGraphHeaderView secondBarHeader, DbBarChart thirdBarChart, IncludedIndicatorBinding thirdBarIndicator, DbGraphHeaderView thirdBarHeader, DbCandleChart thirdCandleChart, IncludedIndicatorBinding thirdCandleIndicator, DbGraphHeaderView thirdCandleHeader, DayWeekIndicatorChart dayWeekIndicatorChart, DbWeightChart weightChart, IncludedIndicatorBinding weightIndicator, DbGraphHeaderView weightHeader) {
        // Parameters are positional and several share a type, so swapping two DbBarChart or
        // DbGraphHeaderView arguments at the call in bind still compiles but fills the wrong
        // fields; these assignments are the only place where parameter names turn into field
        // names.
        this.rootView = rootView;
        this.bloodPressureChart = bloodPressureChart;
        this.bloodPressureIndicator = bloodPressureIndicator;
        this.bloodPressureHeader = bloodPressureHeader;
        this.candleChartOne = firstCandleChart;
        this.candleIndicatorOne = firstCandleIndicator;
        this.candleHeaderOne = firstCandleHeader;
        this.dailyWeeklyToggle = segmentedControl;
        this.chartLayout = graphContainer;
        // Here the first-bar parameters become stressChart, stressDivider and barHeaderThree, and
        // the second- and third-bar parameters below become the mood and sleep fields.
        this.stressChart = firstBarChart;
        this.stressDivider = firstBarIndicator;
        this.barHeaderThree = firstBarHeader;
        this.candleChartTwo = secondCandleChart;
        this.candleIndicatorTwo = secondCandleIndicator;
        this.candleHeaderTwo = secondCandleHeader;
        this.moodChart = secondBarChart;
        this.moodLabel = secondBarHeader;
        this.sleepChart = thirdBarChart;
        this.moodDivider = thirdBarIndicator;
        this.sleepLabel = thirdBarHeader;
        this.candleChartThree = thirdCandleChart;
        this.candleIndicatorThree = thirdCandleIndicator;
        this.candleHeaderThree = thirdCandleHeader;
        this.dayWeekChart = dayWeekIndicatorChart;
        this.weightChart = weightChart;
        this.weightIndicator = weightIndicator;
        this.weightHeader = weightHeader;
    }

    /**
     * Each step assigns id, looks the view up and nests every later step inside a non-null check,
     * so control leaves the nesting only right after a failed lookup, with id still holding that
     * lookup's id.
     */
    public static GraphDashboardBinding bind(View view) {
        // Order decides which missing view is reported: if both bloodPressureHeader and
        // weightHeader are absent, the chain stops at bloodPressureHeader, the third lookup, and
        // weightHeader is not checked.
        int id = ViewIds.bloodPressureChart;
        BloodPressureChart bloodPressureChart = (BloodPressureChart) ViewBindings.findChildViewById(view, id);
        if (bloodPressureChart != null) {
            id = ViewIds.bloodPressureIndicator;
            // Included layouts are first fetched as a plain View so their presence can be tested
            // before wrapping; IncludedIndicatorBinding.bind is called only with a non-null view.
            View bloodPressureIndicatorView = ViewBindings.findChildViewById(view, id);
            if (bloodPressureIndicatorView != null) {
                // The nested bind runs before the remaining lookups, so if it throws, that
                // exception leaves this method ahead of any later missing-view check.
                IncludedIndicatorBinding bloodPressureIndicator = IncludedIndicatorBinding.bind(bloodPressureIndicatorView);
                id = ViewIds.bloodPressureHeader;
                DbGraphHeaderView bloodPressureHeader = (DbGraphHeaderView) ViewBindings.findChildViewById(view, id);
                if (bloodPressureHeader != null) {
                    id = ViewIds.firstCandleChart;
                    DbCandleChart firstCandleChart = (DbCandleChart) ViewBindings.findChildViewById(view, id);
                    if (firstCandleChart != null) {
                        id = ViewIds.firstCandleIndicator;
                        View firstCandleIndicatorView = ViewBindings.findChildViewById(view, id);
                        if (firstCandleIndicatorView != null) {
                            // firstCandleIndicator is wrapped before firstCandleHeader is looked
                            // up, so a missing header is reported only after this nested bind has
                            // already run.
                            IncludedIndicatorBinding firstCandleIndicator = IncludedIndicatorBinding.bind(firstCandleIndicatorView);
                            id = ViewIds.firstCandleHeader;
                            DbGraphHeaderView firstCandleHeader = (DbGraphHeaderView) ViewBindings.findChildViewById(view, id);
                            if (firstCandleHeader != null) {
                                // The toggle and the container are single lookups between the
                                // first candle group and the first bar group.
                                id = ViewIds.segmentedControl;
                                SegmentedControlView segmentedControl = (SegmentedControlView) ViewBindings.findChildViewById(view, id);
                                if (segmentedControl != null) {
                                    id = ViewIds.graphContainer;
                                    // The result is cast to ConstraintLayout; a view of another
                                    // type under this id raises ClassCastException instead of the
                                    // missing-view message.
                                    ConstraintLayout graphContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (graphContainer != null) {
                                        id = ViewIds.firstBarChart;
                                        DbBarChart firstBarChart = (DbBarChart) ViewBindings.findChildViewById(view, id);
                                        if (firstBarChart != null) {
                                            id = ViewIds.firstBarIndicator;
                                            View firstBarIndicatorView = ViewBindings.findChildViewById(view, id);
                                            if (firstBarIndicatorView != null) {
                                                // The same order repeats for each included
                                                // indicator: find it, check for null, wrap it, then
                                                // move on to the group's header.
                                                IncludedIndicatorBinding firstBarIndicator = IncludedIndicatorBinding.bind(firstBarIndicatorView);
                                                id = ViewIds.firstBarHeader;
                                                DbGraphHeaderView firstBarHeader = (DbGraphHeaderView) ViewBindings.findChildViewById(view, id);
                                                if (firstBarHeader != null) {
                                                    id = ViewIds.secondCandleChart;
                                                    DbCandleChart secondCandleChart = (DbCandleChart) ViewBindings.findChildViewById(view, id);
                                                    if (secondCandleChart != null) {
                                                        id = ViewIds.secondCandleIndicator;
                                                        View secondCandleIndicatorView = ViewBindings.findChildViewById(view, id);
                                                        if (secondCandleIndicatorView != null) {
                                                            IncludedIndicatorBinding secondCandleIndicator = IncludedIndicatorBinding.bind(secondCandleIndicatorView);
                                                            id = ViewIds.secondCandleHeader;
                                                            DbGraphHeaderView secondCandleHeader = (DbGraphHeaderView) ViewBindings.findChildViewById(view, id);
                                                            if (secondCandleHeader != null) {
                                                                // From here the second bar group goes straight from
                                                                // chart to header with no indicator step, unlike
                                                                // every other chart group.
                                                                id = ViewIds.secondBarChart;
                                                                DbBarChart secondBarChart = (DbBarChart) ViewBindings.findChildViewById(view, id);
                                                                if (secondBarChart != null) {
                                                                    id = ViewIds.secondBarHeader;
                                                                    DbGraphHeaderView secondBarHeader = (DbGraphHeaderView) ViewBindings.findChildViewById(view, id);
                                                                    if (secondBarHeader != null) {
                                                                        id = ViewIds.thirdBarChart;
                                                                        DbBarChart thirdBarChart = (DbBarChart) ViewBindings.findChildViewById(view, id);
                                                                        if (thirdBarChart != null) {
                                                                            id = ViewIds.thirdBarIndicator;
                                                                            View thirdBarIndicatorView = ViewBindings.findChildViewById(view, id);
                                                                            if (thirdBarIndicatorView != null) {
                                                                                // The third bar group's indicator is wrapped here;
                                                                                // its binding becomes the moodDivider field.
                                                                                IncludedIndicatorBinding thirdBarIndicator = IncludedIndicatorBinding.bind(thirdBarIndicatorView);
                                                                                id = ViewIds.thirdBarHeader;
                                                                                DbGraphHeaderView thirdBarHeader = (DbGraphHeaderView) ViewBindings.findChildViewById(view, id);
                                                                                if (thirdBarHeader != null) {
                                                                                    id = ViewIds.thirdCandleChart;
                                                                                    DbCandleChart thirdCandleChart = (DbCandleChart) ViewBindings.findChildViewById(view, id);
                                                                                    if (thirdCandleChart != null) {
                                                                                        id = ViewIds.thirdCandleIndicator;
                                                                                        View thirdCandleIndicatorView = ViewBindings.findChildViewById(view, id);
                                                                                        if (thirdCandleIndicatorView != null) {
                                                                                            IncludedIndicatorBinding thirdCandleIndicator = IncludedIndicatorBinding.bind(thirdCandleIndicatorView);
                                                                                            id = ViewIds.thirdCandleHeader;
                                                                                            DbGraphHeaderView thirdCandleHeader = (DbGraphHeaderView) ViewBindings.findChildViewById(view, id);
                                                                                            if (thirdCandleHeader != null) {
                                                                                                // Example: a layout lacking only this chart passes
                                                                                                // twenty-two lookups and then reports
                                                                                                // ViewIds.dayWeekIndicatorChart.
                                                                                                id = ViewIds.dayWeekIndicatorChart;
                                                                                                DayWeekIndicatorChart dayWeekIndicatorChart = (DayWeekIndicatorChart) ViewBindings.findChildViewById(view, id);
                                                                                                if (dayWeekIndicatorChart != null) {
                                                                                                    id = ViewIds.weightChart;
                                                                                                    DbWeightChart weightChart = (DbWeightChart) ViewBindings.findChildViewById(view, id);
                                                                                                    if (weightChart != null) {
                                                                                                        id = ViewIds.weightIndicator;
                                                                                                        View weightIndicatorView = ViewBindings.findChildViewById(view, id);
                                                                                                        if (weightIndicatorView != null) {
                                                                                                            // The weight indicator is the seventh and last
                                                                                                            // included layout wrapped.
                                                                                                            IncludedIndicatorBinding weightIndicator = IncludedIndicatorBinding.bind(weightIndicatorView);
                                                                                                            id = ViewIds.weightHeader;
                                                                                                            DbGraphHeaderView weightHeader = (DbGraphHeaderView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (weightHeader != null) {
                                                                                                                // All twenty-six children are non-null here. The
                                                                                                                // root is cast only now, so a root that is not a
                                                                                                                // NestedScrollView raises ClassCastException rather
                                                                                                                // than the missing-view message. Arguments must stay
                                                                                                                // in the constructor's parameter order.
                                                                                                                return new GraphDashboardBinding((NestedScrollView) view, bloodPressureChart, bloodPressureIndicator, bloodPressureHeader, firstCandleChart, firstCandleIndicator, firstCandleHeader, segmentedControl, graphContainer, firstBarChart, firstBarIndicator, firstBarHeader, secondCandleChart, secondCandleIndicator, secondCandleHeader, secondBarChart, secondBarHeader, thirdBarChart, thirdBarIndicator, thirdBarHeader, thirdCandleChart, thirdCandleIndicator, thirdCandleHeader, dayWeekIndicatorChart, weightChart, weightIndicator, weightHeader);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the twenty-six failed checks; getResourceName turns the last
        // assigned id into the name shown in the message.
        String resourceName = view.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message carries the resource name,
        // not as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
