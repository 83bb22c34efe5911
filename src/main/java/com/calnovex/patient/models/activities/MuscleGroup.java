/*
 * Lists eleven muscle groups, each with a lowercase JSON name, a label string resource and an icon
 * drawable resource. Both resource ids are plain ints, so the constructor takes the label first
 * and the icon second.
 */
package com.calnovex.patient.models.activities;

import app.profile.common.IconResIds;
import app.profile.common.StringResIds;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum MuscleGroup {

    @Json(name = "arm")
    ARM(StringResIds.muscle_arm, IconResIds.ic_arm),

    @Json(name = "shoulder")
    SHOULDER(StringResIds.muscle_shoulder, IconResIds.ic_shoulder),

    @Json(name = "chest")
    CHEST(StringResIds.muscle_chest, IconResIds.ic_chest),

    @Json(name = "back")
    BACK(StringResIds.muscle_back, IconResIds.ic_back),

    @Json(name = "quads")
    QUADS(StringResIds.muscle_quads, IconResIds.ic_quads),

    @Json(name = "hamstring")
    HAMSTRING(StringResIds.muscle_hamstring, IconResIds.ic_hamstring),

    @Json(name = "leg")
    LEG(StringResIds.muscle_leg, IconResIds.ic_leg),

    @Json(name = "ankle")
    ANKLE(StringResIds.muscle_ankle, IconResIds.ic_ankle),

    @Json(name = "wrist")
    WRIST(StringResIds.muscle_wrist, IconResIds.ic_wrist),

    @Json(name = "abdominal")
    ABDOMINAL(StringResIds.muscle_abdominal, IconResIds.ic_abdominal),

    @Json(name = "neck")
    NECK(StringResIds.muscle_neck, IconResIds.ic_neck);

    /**
     * Label string resource id from StringResIds; getValue returns it, so callers must treat value
     * as a resource id, not a number.
     */
    private final int value;
    /**
     * Icon resource id from IconResIds, returned by getDrawableRes.
     */
    private final int drawableRes;

    MuscleGroup(int value, int drawableRes) {
        this.value = value;
        this.drawableRes = drawableRes;
    }

    public final int getValue() {
        return value;
    }

    public final int getDrawableRes() {
        return drawableRes;
    }
}
