/*
 * Maps the three activity kinds, yoga, exercise and mindfulness, to their JSON names and to a
 * string resource id for their name.
 */
package com.calnovex.patient.models.activities;

import app.profile.common.StringResIds;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum ActivityKind {

    @Json(name = "yoga")
    YOGA(StringResIds.yoga),

    @Json(name = "exercise")
    EXERCISE(StringResIds.exercise),

    @Json(name = "mindfulness")
    MINDFULNESS(StringResIds.mindfulness);

    /**
     * String resource id, not text; it must be looked up in resources before display.
     */
    private final int activityName;

    ActivityKind(int activityName) {
        this.activityName = activityName;
    }

    public final int getActivityName() {
        return activityName;
    }
}
