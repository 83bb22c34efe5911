/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members
 * the app calls, written from its callers. It holds the values it is given and renders nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;

/** A chart with x and y axes. */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer mTransformer = new Transformer();
    private boolean mDrawGridBackground = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mVisibleYRangeMaximum = Float.MAX_VALUE;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    /**
     * Both axes share one transformer here, whatever axis is passed, while MPAndroidChart keeps
     * separate left and right transformers.
     */
    @Override public Transformer getTransformer(YAxis.AxisDependency axis) { return mTransformer; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public boolean isDragEnabled() { return mDragEnabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    /**
     * Both visible-range setters only store the value and ignore the axis argument, while the
     * library turns them into minimum zoom scales on the viewport.
     */
    public void setVisibleXRangeMaximum(float maxXRange) { mVisibleXRangeMaximum = maxXRange; }

    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) { mVisibleYRangeMaximum = maxYRange; }
}
