/*
 * Maps each gender to a one-letter JSON code through Moshi @Json names, and to a display string
 * resource id read through getDisplayStringRes.
 */
package com.calnovex.patient.models;

import app.profile.common.StringResIds;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum Gender {
    /**
     * Moshi reads and writes the single letters M, F, O and R, not the constant names, so renaming
     * a constant keeps the JSON format.
     */
    @Json(name = "M")
    MALE(StringResIds.gender_male),
    @Json(name = "F")
    FEMALE(StringResIds.gender_female),
    @Json(name = "O")
    OTHER(StringResIds.gender_other),
    @Json(name = "R")
    RATHER_NOT_SAY(StringResIds.gender_rather_not_say);

    private final int displayStringRes;

    Gender(int displayStringRes) {
        this.displayStringRes = displayStringRes;
    }

    public final int getDisplayStringRes() {
        return this.displayStringRes;
    }
}
