/*
 * Maps five bowel urgency symptoms to JSON names and display string resource ids.
 */
package com.calnovex.patient.models.bowel;

import app.profile.common.StringResIds;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum BowelUrgencySymptom {
    /**
     * The JSON name holds a space and an apostrophe, so the payload must carry that exact text to
     * map to DIDNT_EMPTY.
     */
    @Json(name = "didn't empty")
    DIDNT_EMPTY(StringResIds.didnt_empty),
    @Json(name = "strong urge")
    STRONG_URGE(StringResIds.strong_urge),
    @Json(name = "straining")
    STRAINING(StringResIds.straining),
    /**
     * STAINING and STRAINING differ by one letter in both constant and JSON name; each has its own
     * string resource.
     */
    @Json(name = "staining")
    STAINING(StringResIds.staining),
    @Json(name = "incontinence")
    INCONTINENCE(StringResIds.incontinence);

    private final int displayName;

    BowelUrgencySymptom(int displayName) {
        this.displayName = displayName;
    }

    public final int getDisplayName() {
        return this.displayName;
    }
}
