/*
 * Lists the meditation shapes, each tied to a label resource id from ActivityResIds that callers
 * read through getLabelRes.
 */
package com.calnovex.patient.activity.meditation;

import activities.ActivityResIds;

public enum MeditationShape {
    CIRCLE(ActivityResIds.meditation_circle),
    RECT_SMALL(ActivityResIds.meditation_rect_small),
    RECT_BIG(ActivityResIds.meditation_rect_big);

    private final int labelRes;

    MeditationShape(int labelRes) {
        this.labelRes = labelRes;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
