package app.chart.data;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the graph views.
 */
public final class DrawableIds {
    /**
     * This is a drawable resource id and must be loaded into a Drawable before drawing.
     */
    public static final int candle = R.drawable.chart_candle;
}
