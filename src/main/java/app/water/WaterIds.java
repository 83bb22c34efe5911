/*
 * Lists the view ids that the water-intake screens and their bindings look up, each copied from
 * the app's R.id under the same name. The private constructor keeps the class a holder of
 * constants that is never instantiated.
 */
package app.water;

import com.calnovex.patient.R;

/**
 * View ids of the app.water screens and their bindings.
 */
public final class WaterIds {
    /**
     * Unlike IdRes.progressBar, which maps to R.id.progress, this constant maps to
     * R.id.progressBar.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int contentLayout = R.id.contentLayout;
    public static final int viewPager = R.id.viewPager;
    public static final int tabLayout = R.id.tabLayout;
    public static final int segmentedControl = R.id.segmentedControl;
    public static final int barChart = R.id.barChart;
    public static final int firstLabel = R.id.firstLabel;
    public static final int middleLabel = R.id.middleLabel;
    public static final int secondLabel = R.id.secondLabel;
    public static final int dayWeekChart = R.id.dayWeekChart;
    public static final int rowTitle = R.id.rowTitle;
    public static final int rowDivider = R.id.rowDivider;
    public static final int rowSubtitle = R.id.rowSubtitle;
    public static final int singleText = R.id.singleText;
    public static final int saveButton = R.id.saveButton;
    public static final int dateTimePicker = R.id.dateTimePicker;
    public static final int gridView = R.id.gridView;
    public static final int linearLayout = R.id.linearLayout;
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;

    private WaterIds() {
    }
}
