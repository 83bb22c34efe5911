/*
 * Pairs a Medication with its optional list of compliances for Moshi. Equality and hashing use
 * only the medication, which compares by id, so two entries with different compliance lists can
 * still be equal.
 */
package com.calnovex.patient.models.medication

import app.adherence.Compliance
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MedicationCompliance(
    val medication: Medication,
    var compliance: List<Compliance>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != MedicationCompliance::class.java) return false

        other as MedicationCompliance

        if (medication != other.medication) return false

        return true
    }

    override fun hashCode(): Int {
        return medication.hashCode()
    }
}
