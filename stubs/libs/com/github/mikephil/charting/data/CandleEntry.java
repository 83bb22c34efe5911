/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members
 * the app calls, written from its callers. It holds the values it is given and renders nothing.
 */
package com.github.mikephil.charting.data;

/** High, low, open and close at one x position; y is the midpoint of high and low. */
public class CandleEntry extends Entry {
    private final float shadowHigh;
    private final float shadowLow;
    private final float open;
    private final float close;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close, Object data) {
        super(x, (shadowH + shadowL) / 2f, data);
        this.shadowHigh = shadowH;
        this.shadowLow = shadowL;
        this.open = open;
        this.close = close;
    }

    /** The app gives x as a whole position. */
    public CandleEntry(int x, float shadowH, float shadowL, float open, float close, Object data) {
        this((float) x, shadowH, shadowL, open, close, data);
    }

    public float getHigh() { return shadowHigh; }

    public float getLow() { return shadowLow; }

    public float getOpen() { return open; }

    public float getClose() { return close; }
}
