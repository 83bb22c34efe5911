package res;

import com.calnovex.patient.R;

/**
 * Attribute resource ids of the res screens.
 */
public final class AttrRes {
    public static final int fillColor = R.attr.fillColor;
    public static final int strokeColor = R.attr.strokeColor;

    private AttrRes() {
    }
}
