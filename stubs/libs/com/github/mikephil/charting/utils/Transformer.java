/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members
 * the app calls, written from its callers. It holds the values it is given and renders nothing.
 */
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

/** Maps values to pixels; the stand-in mapping is the identity. */
public class Transformer {
    public void pointValuesToPixel(float[] pts) { }

    public float[] generateTransformedValuesBubble(IBubbleDataSet data, float phaseY, int from, int to) {
        int count = Math.max(0, to - from + 1);
        float[] values = new float[count * 2];
        for (int j = 0; j < count; j++) {
            Entry e = data.getEntryForIndex(j + from);
            values[j * 2] = e.getX();
            values[j * 2 + 1] = e.getY() * phaseY;
        }
        return values;
    }
}
