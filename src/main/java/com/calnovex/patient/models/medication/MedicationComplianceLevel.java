/*
 * Lists how closely a patient kept to their medication, matched by Moshi to lowercase JSON
 * strings.
 */
package com.calnovex.patient.models.medication;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum MedicationComplianceLevel {
    @Json(name = "always")
    ALWAYS,
    /**
     * The JSON string is "sometimes", not the constant name.
     */
    @Json(name = "sometimes")
    MISSED_A_FEW,
    @Json(name = "never")
    NEVER,
    @Json(name = "none")
    NONE,
    @Json(name = "unlogged")
    UNLOGGED,
}
