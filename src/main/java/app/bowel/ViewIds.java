/*
 * Copies the R.id values used by the bowel screens into static final fields, so lookups and click
 * handling can refer to them through this one class. Each field holds exactly the id of its R.id
 * counterpart, so findViewById finds the same view with either. Nothing here is computed, and no
 * field depends on another.
 */
package app.bowel;

import com.calnovex.patient.R;

/**
 * View ids of the app.bowel screens and their bindings.
 */
public final class ViewIds {
    /**
     * Each field refers to its R.id entry by name, so renaming an id in a layout breaks
     * compilation here until the matching field follows. Names stand as in R.id, including mixed
     * casing such as category_image and TYPE1.
     */
    public static final int homeContainer = R.id.homeContainer;
    public static final int viewPager = R.id.viewPager;
    public static final int tabLayout = R.id.tabLayout;
    public static final int progressBar = R.id.progressBar;
    public static final int bowelChart = R.id.bowelChart;
    public static final int chartText = R.id.chartText;
    public static final int contentLayout = R.id.contentLayout;
    public static final int chartContainer = R.id.chartContainer;
    public static final int detailLayout = R.id.detailLayout;
    public static final int chartButton = R.id.chartButton;
    public static final int scrollView = R.id.scrollView;
    public static final int barChart = R.id.barChart;
    public static final int graphLabel = R.id.graphLabel;
    public static final int graphContainer = R.id.graphContainer;
    public static final int segmentedControl = R.id.segmentedControl;
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int dayWeekChart = R.id.dayWeekChart;
    public static final int chip = R.id.chip;
    public static final int chipGroup1 = R.id.chipGroup1;
    public static final int labelText = R.id.labelText;
    public static final int chipGroup2 = R.id.chipGroup2;
    public static final int valueText = R.id.valueText;
    /**
     * The radioButton ids run 1 to 7 here and resume at 8 to 14 after loaderButton. Declaration
     * order has no effect on the values.
     */
    public static final int radioButton1 = R.id.radioButton1;
    public static final int radioButton2 = R.id.radioButton2;
    public static final int radioButton3 = R.id.radioButton3;
    public static final int radioButton4 = R.id.radioButton4;
    public static final int radioButton5 = R.id.radioButton5;
    public static final int radioButton6 = R.id.radioButton6;
    public static final int radioButton7 = R.id.radioButton7;
    public static final int chipGroup3 = R.id.chipGroup3;
    /**
     * This uses the same resource name as the dateTimePicker in VitalHeaderBinding, so both
     * resolve to one R.id value.
     */
    public static final int dateTimePicker = R.id.dateTimePicker;
    public static final int chipGroup4 = R.id.chipGroup4;
    public static final int chip1 = R.id.chip1;
    public static final int chip2 = R.id.chip2;
    public static final int chipGroup5 = R.id.chipGroup5;
    public static final int loaderButton = R.id.loaderButton;
    public static final int radioButton8 = R.id.radioButton8;
    public static final int radioButton9 = R.id.radioButton9;
    public static final int radioButton10 = R.id.radioButton10;
    public static final int radioButton11 = R.id.radioButton11;
    public static final int radioButton12 = R.id.radioButton12;
    public static final int radioButton13 = R.id.radioButton13;
    public static final int radioButton14 = R.id.radioButton14;
    public static final int layer = R.id.layer;
    public static final int toolbar = R.id.toolbar;
    public static final int action_history = R.id.action_history;
    public static final int category_image = R.id.category_image;
    public static final int category_name = R.id.category_name;
    public static final int category_count = R.id.category_count;
    /**
     * Seven TYPE ids follow, then seven COLOR_ ids. Each is an ordinary view id like the others.
     */
    public static final int TYPE1 = R.id.TYPE1;
    public static final int TYPE2 = R.id.TYPE2;
    public static final int TYPE3 = R.id.TYPE3;
    public static final int TYPE4 = R.id.TYPE4;
    public static final int TYPE5 = R.id.TYPE5;
    public static final int TYPE6 = R.id.TYPE6;
    public static final int TYPE7 = R.id.TYPE7;
    public static final int COLOR_GRAY = R.id.COLOR_GRAY;
    public static final int COLOR_BROWN = R.id.COLOR_BROWN;
    public static final int COLOR_YELLOW = R.id.COLOR_YELLOW;
    public static final int COLOR_RED = R.id.COLOR_RED;
    public static final int COLOR_DARK_GREEN = R.id.COLOR_DARK_GREEN;
    public static final int COLOR_DARK_BROWN = R.id.COLOR_DARK_BROWN;
    public static final int COLOR_BLACK = R.id.COLOR_BLACK;

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private ViewIds() {
    }
}
