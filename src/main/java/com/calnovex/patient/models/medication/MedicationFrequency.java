/*
 * Lists how often a medication is scheduled, matched by Moshi to "daily" or "weekly".
 */
package com.calnovex.patient.models.medication;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum MedicationFrequency {
    @Json(name = "daily")
    DAILY,
    @Json(name = "weekly")
    WEEKLY
}
