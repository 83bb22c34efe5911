/*
 * Gives the za screens the ScheduledMedicationView styleable array and two of its attribute
 * indexes under short names.
 */
package za;

import com.calnovex.patient.R;

/**
 * Styleable attribute ids of the za screens.
 */
public final class Styleable {
    public static final int[] ScheduledMedicationView = R.styleable.ScheduledMedicationView;
    /**
     * An index into the ScheduledMedicationView array, not an attribute id.
     */
    public static final int showSaveButton = R.styleable.ScheduledMedicationView_showSaveButton;
    public static final int collapsible = R.styleable.ScheduledMedicationView_collapsible;

    private Styleable() {
    }
}
