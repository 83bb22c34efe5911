/*
 * Gives five moods from AWFUL to GREAT, matched by Moshi to lowercase JSON strings, each paired
 * with a string resource for its label.
 */
package com.calnovex.patient.models.vitals;

import app.profile.common.StringResIds;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum MoodLevel {
    @Json(name = "awful")
    AWFUL(StringResIds.g),
    @Json(name = "bad")
    BAD(StringResIds.i),
    @Json(name = "ok")
    OK(StringResIds.o0),
    @Json(name = "good")
    GOOD(StringResIds.O),
    @Json(name = "great")
    GREAT(StringResIds.Q);

    /**
     * String resource id, resolved through Android resources before display.
     */
    private final int stringRes;

    MoodLevel(final int stringRes) {
        this.stringRes = stringRes;
    }

    public final int getStringRes() {
        return stringRes;
    }
}
