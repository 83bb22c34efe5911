/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members
 * the app calls, written from its callers. It holds the values it is given and renders nothing.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a chart's data; the charts of this stand-in never call it. */
public abstract class DataRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final ChartAnimator mAnimator;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    /**
     * Always true here; the library weighs entry count against the chart's maximum visible count.
     */
    protected boolean isDrawingValuesAllowed(ChartInterface chart) { return true; }

    protected boolean shouldDrawValues(IDataSet<?> set) { return set.isVisible() && set.isDrawValuesEnabled(); }

    protected void applyValueTextStyle(IDataSet<?> set) { }
}
