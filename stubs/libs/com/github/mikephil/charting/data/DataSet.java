/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members
 * the app calls, written from its callers. It holds the values it is given and renders nothing.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The entries of one series and how they are coloured and labelled. */
public class DataSet<T extends Entry> implements IDataSet<T> {
    /**
     * Keeps one series' entries and style settings and returns them as they were set, so nothing
     * here draws anything.
     */
    protected final List<T> mEntries;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private List<Integer> mValueColors = new ArrayList<>(Collections.singletonList(Color.BLACK));
    private boolean mDrawValues = true;
    private boolean mDrawIcons = true;
    private boolean mVisible = true;
    private boolean mHighlightEnabled = true;
    private float mValueTextSize = 17f;
    private float mFormLineWidth = 1f;
    private Typeface mValueTypeface;
    private final MPPointF mIconsOffset = new MPPointF(0f, 0f);

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
    }

    public String getLabel() { return mLabel; }

    public List<T> getEntries() { return mEntries; }

    @Override public int getEntryCount() { return mEntries.size(); }

    @Override public T getEntryForIndex(int index) { return mEntries.get(index); }

    /**
     * This stub always returns LEFT and has no setter, whereas MPAndroidChart returns the axis set
     * on the data set, with LEFT as the default.
     */
    @Override public YAxis.AxisDependency getAxisDependency() { return YAxis.AxisDependency.LEFT; }

    @Override public boolean isVisible() { return mVisible; }

    public void setVisible(boolean visible) { mVisible = visible; }

    public int getColor() { return mColors.get(0); }

    @Override public int getColor(int index) { return mColors.get(index % mColors.size()); }

    public void setColor(int color) { mColors = new ArrayList<>(Collections.singletonList(color)); }

    public List<Integer> getColors() { return mColors; }

    public void setColors(List<Integer> colors) { mColors = new ArrayList<>(colors); }

    @Override public int getValueTextColor(int index) { return mValueColors.get(index % mValueColors.size()); }

    public void setValueTextColor(int color) { mValueColors = new ArrayList<>(Collections.singletonList(color)); }

    public int getValueTextColor() { return mValueColors.get(0); }

    public void setValueTextColors(List<Integer> colors) { mValueColors = new ArrayList<>(colors); }

    @Override public boolean isDrawValuesEnabled() { return mDrawValues; }

    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    @Override public boolean isDrawIconsEnabled() { return mDrawIcons; }

    @Override public MPPointF getIconsOffset() { return mIconsOffset; }

    public boolean isHighlightEnabled() { return mHighlightEnabled; }

    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }

    public float getValueTextSize() { return mValueTextSize; }

    /**
     * Stores the size as given, where MPAndroidChart converts it from dp to pixels first.
     */
    public void setValueTextSize(float size) { mValueTextSize = size; }

    public float getFormLineWidth() { return mFormLineWidth; }

    public void setFormLineWidth(float width) { mFormLineWidth = width; }

    public Typeface getValueTypeface() { return mValueTypeface; }

    public void setValueTypeface(Typeface typeface) { mValueTypeface = typeface; }
}
