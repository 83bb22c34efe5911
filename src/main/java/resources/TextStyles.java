package resources;

import com.calnovex.patient.R;

/**
 * Style resource ids of the resources screens.
 */
public final class TextStyles {
    public static final int chipTextStyle = R.style.chipTextStyle;

    /**
     * Holds only ids, so the private constructor keeps it from being instantiated.
     */
    private TextStyles() {
    }
}
