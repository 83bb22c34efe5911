/*
 * Names three drawable resource ids of the app.di screens, each copied from R.drawable under its
 * own name.
 */
package app.di;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the app.di screens.
 */
public final class DrawableRes {
    public static final int ic_symptom_default = R.drawable.ic_symptom_default;
    public static final int care_card_header_background = R.drawable.care_card_header_background;
    public static final int chevron = R.drawable.chevron;

    private DrawableRes() {
    }
}
