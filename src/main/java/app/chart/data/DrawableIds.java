package app.chart.data;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the app.chart.data screens.
 */
public final class DrawableIds {
    public static final int candle = R.drawable.candle;

    private DrawableIds() {
    }
}
