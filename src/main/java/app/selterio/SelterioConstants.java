package app.selterio;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the app.selterio screens.
 */
public final class SelterioConstants {
    /**
     * A different drawable from app.resources2.DrawableRes.placeholder, despite the same name.
     */
    public static final int placeholder = R.drawable.ic_doctor_placeholder;

    private SelterioConstants() {
    }
}
