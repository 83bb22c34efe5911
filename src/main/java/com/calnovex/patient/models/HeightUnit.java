/*
 * Describes three height units, each with a JSON code, a label, and a default, minimum and maximum
 * value kept as floats.
 */
package com.calnovex.patient.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum HeightUnit {
    @Json(name = "cm")
    CENTIMETER("cm", 168, 91, 272),
    @Json(name = "ft")
    FEET("ft", 5.6f, 3, 8),
    @Json(name = "in")
    INCH("in", 5, 0, 11);

    private final String displayString;
    /**
     * Each unit's default lies within its own bounds: 168 within 91 to 272 for cm, 5.6 within 3 to
     * 8 for ft, and 5 within 0 to 11 for in.
     */
    private final float defaultValue;
    private final float minValue;
    private final float maxValue;

    HeightUnit(String displayString, float defaultValue, float minValue, float maxValue) {
        this.displayString = displayString;
        this.defaultValue = defaultValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public final float getDefaultValue() {
        return defaultValue;
    }

    public final String getDisplayString() {
        return this.displayString;
    }

    public final float getMaxValue() {
        return maxValue;
    }

    public final float getMinValue() {
        return minValue;
    }
}
