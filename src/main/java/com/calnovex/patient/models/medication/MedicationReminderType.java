/*
 * Lists the kinds of medication reminder, matched by Moshi to JSON strings.
 */
package com.calnovex.patient.models.medication;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum MedicationReminderType {
    /**
     * JSON "compliance" maps here and "dose" maps to AS_NEEDED_DAILY.
     */
    @Json(name = "compliance")
    SCHEDULED_WEEKLY,
    @Json(name = "dose")
    AS_NEEDED_DAILY
}
