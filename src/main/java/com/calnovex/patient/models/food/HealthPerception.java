/*
 * Gives three levels of how healthy a food seems, matched by Moshi to lowercase JSON strings, each
 * with a display label and a rank.
 */
package com.calnovex.patient.models.food;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum HealthPerception {
    @Json(name = "very healthy")
    VERY_HEALTHY("Very Healthy", 3),
    @Json(name = "somewhat healthy")
    SOMEWHAT_HEALTHY("Somewhat Healthy", 2),
    @Json(name = "not healthy")
    NOT_HEALTHY("Not Healthy", 1);

    private final String perceptionName;
    /**
     * Rank from 1 for NOT_HEALTHY up to 3 for VERY_HEALTHY.
     */
    private final int value;

    HealthPerception(final String perceptionName, final int value) {
        this.perceptionName = perceptionName;
        this.value = value;
    }

    /**
     * Returns the capitalised label, so JSON "very healthy" shows as "Very Healthy".
     */
    public final String getPerceptionName() {
        return perceptionName;
    }

}
