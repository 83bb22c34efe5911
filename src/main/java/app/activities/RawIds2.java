package app.activities;

import com.calnovex.patient.R;

/**
 *  resource ids of the app.activities screens.
 */
public final class RawIds2 {

    /**
     * This class holds no ids, and the private constructor prevents instances.
     */
    private RawIds2() {
    }
}
