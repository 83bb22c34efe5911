package counter;

import com.calnovex.patient.R;

/**
 * Layout ids of the counter screens and their bindings.
 */
public final class CounterLayouts {
    public static final int checkBoxCounter = R.layout.check_box_counter;
    public static final int constraintForm = R.layout.constraint_form;
    public static final int constraintGuideline = R.layout.constraint_guideline;

    /**
     * Holds only constants, so it is never instantiated.
     */
    private CounterLayouts() {
    }
}
