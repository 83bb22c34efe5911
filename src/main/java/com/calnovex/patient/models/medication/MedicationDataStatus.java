/*
 * No @Json names, so Moshi uses the constant names as JSON strings.
 */
package com.calnovex.patient.models.medication;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum MedicationDataStatus {
    DATA_RECORDED,
    NO_DATA_RECORDED,
    NO_MEDICATION_REGISTER
}
