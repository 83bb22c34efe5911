package app.ui.controls;

import com.calnovex.patient.R;

/**
 * Text colours of the drawables in this package.
 */
public final class Colors {
    /**
     * A colour resource id; resolve it through a Context first.
     */
    public static final int defaultTextColor = R.color.controls_default_text;
}
