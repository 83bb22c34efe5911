/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members
 * the app calls, written from its callers. It holds the values it is given and renders nothing.
 */
package com.github.mikephil.charting.data;

import android.graphics.Paint;
import java.util.List;

/**
 * Holds candle styling values without using them; setShadowWidth keeps the width as given, where
 * MPAndroidChart converts it from dp to pixels.
 */
public class CandleDataSet extends DataSet<CandleEntry> {
    private float mShadowWidth = 3f;
    private int mIncreasingColor;
    private int mDecreasingColor;
    private int mNeutralColor;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private boolean mDrawHighlightIndicators = true;

    public CandleDataSet(List<CandleEntry> entries, String label) { super(entries, label); }

    public float getShadowWidth() { return mShadowWidth; }

    public void setShadowWidth(float width) { mShadowWidth = width; }

    public int getIncreasingColor() { return mIncreasingColor; }

    public void setIncreasingColor(int color) { mIncreasingColor = color; }

    public int getDecreasingColor() { return mDecreasingColor; }

    public void setDecreasingColor(int color) { mDecreasingColor = color; }

    public int getNeutralColor() { return mNeutralColor; }

    public void setNeutralColor(int color) { mNeutralColor = color; }

    public Paint.Style getIncreasingPaintStyle() { return mIncreasingPaintStyle; }

    public void setIncreasingPaintStyle(Paint.Style style) { mIncreasingPaintStyle = style; }

    public void setDrawHighlightIndicators(boolean enabled) { mDrawHighlightIndicators = enabled; }
}
