/*
 * Pairs each of the three intensity levels with a label string resource and an icon, and maps them
 * to the JSON names low, medium and high.
 */
package com.calnovex.patient.models.activities;

import app.profile.common.IconResIds;
import app.profile.common.StringResIds;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum ActivityIntensity {

    @Json(name = "low")
    LOW(StringResIds.intensity_low, IconResIds.ic_intensity_low),

    @Json(name = "medium")
    MEDIUM(StringResIds.intensity_medium, IconResIds.ic_intensity_medium),

    @Json(name = "high")
    HIGH(StringResIds.intensity_high, IconResIds.ic_intensity_high);

    /**
     * Despite its name, value holds the label's string resource id, not a numeric level; getValue
     * returns it.
     */
    private final int value;
    private final int drawableRes;

    ActivityIntensity(int value, int drawableRes) {
        this.value = value;
        this.drawableRes = drawableRes;
    }

    public final int getValue() {
        return this.value;
    }

    public final int getDrawableRes() {
        return this.drawableRes;
    }
}
