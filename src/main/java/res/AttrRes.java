package res;

import com.calnovex.patient.R;

/**
 * Theme attributes OtherOptionView takes its colours from.
 */
public final class AttrRes {
    /**
     * These are attribute ids, resolved against the view's theme when read.
     */
    public static final int fillColor = R.attr.fillColor;
    public static final int strokeColor = R.attr.strokeColor;
}
