/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members
 * the app calls, written from its callers. It holds the values it is given and renders nothing.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The content area of a chart, in pixels. */
public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();

    public void setContent(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }

    public float contentTop() { return mContentRect.top; }

    public float contentBottom() { return mContentRect.bottom; }

    public boolean isInBoundsTop(float y) { return mContentRect.top <= y; }

    public boolean isInBoundsBottom(float y) { return mContentRect.bottom >= y; }

    public boolean isInBoundsLeft(float x) { return mContentRect.left <= x; }

    public boolean isInBoundsRight(float x) { return mContentRect.right >= x; }

    public boolean isInBoundsY(float y) { return isInBoundsTop(y) && isInBoundsBottom(y); }
}
