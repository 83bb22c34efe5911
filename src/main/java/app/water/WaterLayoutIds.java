package app.water;

import com.calnovex.patient.R;

/**
 * Layout ids of the app.water screens and their bindings.
 */
public final class WaterLayoutIds {
    /**
     * Layout resource ids for LayoutInflater.inflate, not view ids.
     */
    public static final int activityWaterHome = R.layout.activity_water_home;
    public static final int endlessRecycler = R.layout.endless_recycler;
    public static final int historyDay = R.layout.history_day;
    public static final int header = R.layout.header;

    private WaterLayoutIds() {
    }
}
