/*
 * Maps three postures to JSON names, label string resources and icons.
 */
package com.calnovex.patient.models.activities;

import app.profile.common.IconResIds;
import app.profile.common.StringResIds;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum Posture {
    /**
     * RESTING is read from and written as floor, not resting, so JSON carrying the word resting
     * does not map to this constant.
     */
    @Json(name = "floor")
    RESTING(StringResIds.posture_resting, IconResIds.ic_resting),

    @Json(name = "sitting")
    SITTING(StringResIds.posture_sitting, IconResIds.ic_sitting),

    @Json(name = "standing")
    STANDING(StringResIds.posture_standing, IconResIds.ic_standing);

    private final int value;
    private final int drawableRes;

    Posture(int value, int drawableRes) {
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
