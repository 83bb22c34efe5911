/*
 * Gives three portion sizes, matched by Moshi to lowercase JSON strings, each with a display label
 * and a rank.
 */
package com.calnovex.patient.models.food;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum PortionSize {
    @Json(name = "small")
    SMALL("Small", 1),
    @Json(name = "medium")
    MEDIUM("Medium", 2),
    @Json(name = "large")
    LARGE("Large", 3);

    private final String portionName;
    /**
     * Rank grows with size: SMALL is 1, MEDIUM 2 and LARGE 3.
     */
    private final int value;

    PortionSize(final String portionName, final int value) {
        this.portionName = portionName;
        this.value = value;
    }

    public final String getPortionName() {
        return portionName;
    }
}
