/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members
 * the app calls, written from its callers. It holds the values it is given and renders nothing.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import java.util.ArrayList;
import java.util.List;

/** An axis: its range, grid and labels. */
public abstract class AxisBase extends ComponentBase {
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    protected float mGranularity = 1f;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected int mGridColor = Color.GRAY;
    protected float mGridLineWidth = 1f;
    protected IAxisValueFormatter mAxisValueFormatter;
    protected final List<LimitLine> mLimitLines = new ArrayList<>();

    public float getAxisMaximum() { return mAxisMaximum; }

    /**
     * Setting either limit only stores it, while the library also marks the limit as custom and
     * updates the axis range.
     */
    public void setAxisMaximum(float max) { mAxisMaximum = max; }

    public float getAxisMinimum() { return mAxisMinimum; }

    public void setAxisMinimum(float min) { mAxisMinimum = min; }

    public float getGranularity() { return mGranularity; }

    public void setGranularity(float granularity) { mGranularity = granularity; }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }

    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }

    public int getGridColor() { return mGridColor; }

    public void setGridColor(int color) { mGridColor = color; }

    public float getGridLineWidth() { return mGridLineWidth; }

    public void setGridLineWidth(float width) { mGridLineWidth = width; }

    /**
     * This is null until a formatter is set, unlike the library, which creates a default one.
     */
    public IAxisValueFormatter getValueFormatter() { return mAxisValueFormatter; }

    public void setValueFormatter(IAxisValueFormatter formatter) { mAxisValueFormatter = formatter; }

    public void addLimitLine(LimitLine line) { mLimitLines.add(line); }

    public List<LimitLine> getLimitLines() { return mLimitLines; }
}
