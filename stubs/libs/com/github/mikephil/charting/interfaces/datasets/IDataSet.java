/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members
 * the app calls, written from its callers. It holds the values it is given and renders nothing.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    YAxis.AxisDependency getAxisDependency();

    boolean isVisible();

    int getColor(int index);

    int getValueTextColor(int index);

    boolean isDrawValuesEnabled();

    boolean isDrawIconsEnabled();

    MPPointF getIconsOffset();
}
