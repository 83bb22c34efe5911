package app.deeplink;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the app.deeplink screens.
 */
public final class DrawableRes {
    public static final int ic_checkmark = R.drawable.ic_checkmark;
    /**
     * The constant is uppercase, but the resource it maps to is the lowercase placeholder
     * drawable.
     */
    public static final int PLACEHOLDER = R.drawable.placeholder;

    private DrawableRes() {
    }
}
