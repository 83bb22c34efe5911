/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members
 * the app calls, written from its callers. It holds the values it is given and renders nothing.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }

    /** The app gives x as a whole position. */
    public BarEntry(int x, float y) { super(x, y); }
}
