/*
 * Holds the SleepDetailsRow attribute array with the indexes of its icon and title attributes.
 */
package res;

import com.calnovex.patient.R;

/**
 * Styleable resource ids of the res screens.
 */
public final class StyleableIds {
    /**
     * icon and title are indexes into this array, used when reading a TypedArray obtained with it.
     */
    public static final int[] SleepDetailsRow = R.styleable.SleepDetailsRow;
    public static final int icon = R.styleable.SleepDetailsRow_icon;
    public static final int title = R.styleable.SleepDetailsRow_title;

    private StyleableIds() {
    }
}
