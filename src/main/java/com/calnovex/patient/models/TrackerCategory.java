/*
 * Lists the thirteen tracker categories, each read from and written to JSON by Moshi as the
 * lowercase name in its @Json annotation.
 */
package com.calnovex.patient.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum TrackerCategory {
    @Json(name = "vital")
    VITAL,
    @Json(name = "symptom")
    SYMPTOM,
    @Json(name = "message")
    MESSAGE,
    @Json(name = "medication")
    MEDICATION,
    @Json(name = "activity")
    ACTIVITY,
    @Json(name = "lifestyle")
    LIFESTYLE,
    @Json(name = "learn")
    LEARN,
    /**
     * QUICK_ACTION has an underscore in its JSON name, so payloads must carry quick_action
     * exactly.
     */
    @Json(name = "quick_action")
    QUICK_ACTION,
    @Json(name = "questionnaire")
    QUESTIONNAIRE,
    @Json(name = "appointment")
    APPOINTMENT,
    @Json(name = "update")
    UPDATE,
    @Json(name = "checklist")
    CHECKLIST,
    @Json(name = "care")
    CARE
}
