package app.resources2;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the app.resources2 screens.
 */
public final class DrawableRes {
    public static final int placeholder = R.drawable.placeholder;
    public static final int emptyAppointments = R.drawable.empty_appointments;

    /**
     * Holds constants only; the private constructor keeps it from being instantiated.
     */
    private DrawableRes() {
    }
}
