package res;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the res screens.
 */
public final class IconIds {
    /**
     * This is an id; load the drawable through a Context.
     */
    public static final int otherIcon = R.drawable.other_icon;

    private IconIds() {
    }
}
