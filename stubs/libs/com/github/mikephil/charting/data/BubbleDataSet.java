/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members
 * the app calls, written from its callers. It holds the values it is given and renders nothing.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import java.util.List;

public class BubbleDataSet extends DataSet<BubbleEntry> implements IBubbleDataSet {
    private boolean mNormalizeSize = true;

    public BubbleDataSet(List<BubbleEntry> entries, String label) { super(entries, label); }

    @Override public float getMaxSize() {
        float max = 0f;
        for (BubbleEntry e : mEntries) max = Math.max(max, e.getSize());
        return max;
    }

    @Override public boolean isNormalizeSizeEnabled() { return mNormalizeSize; }

    public void setNormalizeSizeEnabled(boolean normalize) { mNormalizeSize = normalize; }
}
