/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members
 * the app calls, written from its callers. It holds the values it is given and renders nothing.
 */
package com.github.mikephil.charting.utils;

/** A point; instances are not pooled here. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) { this.x = x; this.y = y; }

    public static MPPointF getInstance(MPPointF copy) { return new MPPointF(copy.x, copy.y); }

    public static void recycleInstance(MPPointF instance) { }
}
