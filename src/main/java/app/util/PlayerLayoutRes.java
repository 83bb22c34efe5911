package app.util;

import com.calnovex.patient.R;

/**
 * Layout ids of the app.util screens and their bindings.
 */
public final class PlayerLayoutRes {
    public static final int player = R.layout.player;

    /**
     * Constants only; the private constructor prevents instances.
     */
    private PlayerLayoutRes() {
    }
}
