/*
 * Collects the layout resource ids of the app.res screens and their bindings as R.layout values.
 * Screens and bindings read the field for the layout they inflate. The class only carries
 * constants, and its private constructor keeps it from being instantiated.
 */
package app.res;

import com.calnovex.patient.R;

/**
 * Layout ids of the app.res screens and their bindings.
 */
public final class LayoutIds {
    public static final int resLayoutConstraintText = R.layout.res_layout_constraint_text;
    public static final int resLayoutRecyclerList = R.layout.res_layout_recycler_list;
    public static final int sleepLog = R.layout.sleep_log;
    public static final int tabbedPager = R.layout.tabbed_pager;
    public static final int resLayoutTwoText = R.layout.res_layout_two_text;
    public static final int vitalHistoryGroup = R.layout.vital_history_group;
    /**
     * Field names mix camelCase and snake_case. Each public name is what callers reference, so
     * renaming a field means changing every caller.
     */
    public static final int text_only = R.layout.text_only;
    public static final int fragment_vital_graph = R.layout.fragment_vital_graph;
    public static final int fragmentLogVital = R.layout.fragment_log_vital;
    public static final int fragment_log_vital_response = R.layout.fragment_log_vital_response;
    public static final int fragmentLogHeartRateLanding = R.layout.fragment_log_heart_rate_landing;
    public static final int logMoodLanding = R.layout.log_mood_landing;
    public static final int multiLineChip = R.layout.multi_line_chip;
    public static final int fragmentLogWeightLanding = R.layout.fragment_log_weight_landing;
    public static final int fragmentLogTemperatureLanding = R.layout.fragment_log_temperature_landing;
    public static final int fragmentLogBloodSugarLanding = R.layout.fragment_log_blood_sugar_landing;

    /**
     * The activity that hosts the log-vital fragments, kept apart from the fragment and row
     * layouts above.
     */
    public static final int activity_log_vital = R.layout.activity_log_vital;

    private LayoutIds() {
    }
}
