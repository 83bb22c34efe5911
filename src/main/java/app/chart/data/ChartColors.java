package app.chart.data;

import com.calnovex.patient.R;

/**
 * Colour resource ids of the graph views and their renderers.
 */
public final class ChartColors {
    /**
     * These are colour resource ids. Resolve them through a context before setting them on a
     * paint.
     */
    public static final int chartBackground = R.color.chart_background;
    public static final int gridColor = R.color.chart_grid;
    public static final int axisText = R.color.chart_axis_text;
    public static final int bubble = R.color.chart_bubble;
    public static final int VALUE = R.color.chart_value;
}
