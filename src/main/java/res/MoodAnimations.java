/*
 * Holds raw resource ids for the five mood levels, listed from awful to great.
 */
package res;

import com.calnovex.patient.R;

/**
 * Raw resource ids of the res screens.
 */
public final class MoodAnimations {
    public static final int awful = R.raw.awful;
    public static final int bad = R.raw.bad;
    public static final int ok = R.raw.ok;
    public static final int good = R.raw.good;
    public static final int great = R.raw.great;

    private MoodAnimations() {
    }
}
