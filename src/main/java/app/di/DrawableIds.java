package app.di;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the app.di screens.
 */
public final class DrawableIds {
    /**
     * A separate drawable from DrawableRes.ic_symptom_default; the two are not interchangeable.
     */
    public static final int symptomPlaceholder = R.drawable.symptom_placeholder;

    private DrawableIds() {
    }
}
