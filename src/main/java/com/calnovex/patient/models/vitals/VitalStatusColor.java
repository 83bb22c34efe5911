/*
 * Maps a vital's status string ("green", "yellow" or "red") to a color resource id that the UI can
 * resolve.
 */
package com.calnovex.patient.models.vitals;

import app.profile.common.ColorResIds;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum VitalStatusColor {
    @Json(name = "green")
    GREEN(ColorResIds.i),
    @Json(name = "yellow")
    YELLOW(ColorResIds.j),
    @Json(name = "red")
    RED(ColorResIds.a),
    ;

    /**
     * Color resource id, not a color value, so it must go through Android resources.
     */
    private final int color;

    VitalStatusColor(final int color) {
        this.color = color;
    }

    public final int getColor() {
        return color;
    }
}
