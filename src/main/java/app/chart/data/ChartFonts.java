package app.chart.data;

import com.calnovex.patient.R;

/**
 * Font resource ids of the graph views and their renderers.
 */
public final class ChartFonts {
    /**
     * chartFont, REGULAR and labelFont are the same font resource; only valueFont differs.
     */
    public static final int chartFont = R.font.source_sans_pro_regular;
    public static final int REGULAR = R.font.source_sans_pro_regular;
    public static final int labelFont = R.font.source_sans_pro_regular;
    public static final int valueFont = R.font.source_sans_pro_semibold;
}
