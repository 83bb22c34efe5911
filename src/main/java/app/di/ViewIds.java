package app.di;

import com.calnovex.patient.R;

/**
 *  resource ids of the app.di screens.
 */
public final class ViewIds {

    /**
     * Holds no constants; the private constructor prevents instances.
     */
    private ViewIds() {
    }
}
