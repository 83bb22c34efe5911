package res;

import com.calnovex.patient.R;

/**
 * Animation resource ids of the res screens.
 */
public final class AnimIds {
    /**
     * These are resource ids under res/anim, not loaded Animation objects.
     */
    public static final int switcherIn = R.anim.switcher_in;
    public static final int switcherOut = R.anim.switcher_out;

    private AnimIds() {
    }
}
