package app.activities;

import com.calnovex.patient.R;

/**
 * Icons of the physical activity types shown in the activity history.
 */
public final class ActivityIcons {
    /**
     * DEFAULT is the generic physical-activity icon, a resource apart from the four per-type
     * icons.
     */
    public static final int DEFAULT = R.drawable.ic_activity_physical;
    public static final int WALKING = R.drawable.ic_activity_type_walking;
    public static final int RUNNING = R.drawable.ic_activity_type_running;
    public static final int CYCLING = R.drawable.ic_activity_type_cycling;
    public static final int SWIMMING = R.drawable.ic_activity_type_swimming;

    /**
     * This class holds constants only and cannot be instantiated.
     */
    private ActivityIcons() {
    }
}
