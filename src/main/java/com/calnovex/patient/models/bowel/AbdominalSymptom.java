/*
 * Maps three abdominal symptoms to JSON names and display string resource ids.
 */
package com.calnovex.patient.models.bowel;

import app.profile.common.StringResIds;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum AbdominalSymptom {
    @Json(name = "cramping")
    CRAMPING(StringResIds.cramping),
    /**
     * JSON names use spaces, so Moshi expects tender belly and rectal pain rather than the
     * underscored constant names.
     */
    @Json(name = "tender belly")
    TENDER_BELLY(StringResIds.tender_belly),
    @Json(name = "rectal pain")
    RECTAL_PAIN(StringResIds.rectal_pain);

    private final int displayName;

    AbdominalSymptom(int displayName) {
        this.displayName = displayName;
    }

    public final int getDisplayName() {
        return this.displayName;
    }
}
