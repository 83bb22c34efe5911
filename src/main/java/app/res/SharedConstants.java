/*
 * Gives the vitals screens one place to read the toolbar colours and the heart-rate and
 * temperature icons from R.
 */
package app.res;

import com.calnovex.patient.R;

/**
 * Colours and icons shared by the vitals screens.
 */
public final class SharedConstants {
    public static final int toolbarColor = R.color.toolbarColor;
    /**
     * Toolbar text uses the plain white colour resource.
     */
    public static final int toolbarTextColor = R.color.white;
    public static final int heartRate = R.drawable.ic_vital_pulse;
    public static final int temperatureIcon = R.drawable.ic_vital_temperature;

    private SharedConstants() {
    }
}
