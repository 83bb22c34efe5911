package app.chart.data;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the app.chart.data screens.
 */
public final class ChartColors {
    public static final int chartBackground = R.color.chartBackground;
    public static final int gridColor = R.color.gridColor;
    public static final int VALUE = R.color.VALUE;
    public static final int axisText = R.color.axisText;
    public static final int bubble = R.color.bubble;

    private ChartColors() {
    }
}
