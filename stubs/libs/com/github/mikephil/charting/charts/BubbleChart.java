/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members
 * the app calls, written from its callers. It holds the values it is given and renders nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider;

public class BubbleChart extends BarLineChartBase<BubbleData> implements BubbleDataProvider {
    public BubbleChart(Context context) { super(context); }

    public BubbleChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BubbleChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override public BubbleData getBubbleData() { return mData; }
}
