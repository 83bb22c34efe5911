package app.selterio;

import com.calnovex.patient.R;

/**
 * View resource ids of the app.selterio screens.
 */
public final class StringResources {
    /**
     * Holds a view id from R.id, not a string resource.
     */
    public static final int doctorCategory = R.id.doctorCategory;

    private StringResources() {
    }
}
