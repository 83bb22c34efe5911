/*
 * Groups the readings recorded under one date string; the list accepts any ContentModel, such as
 * StressVital.
 */
package com.calnovex.patient.models.vitals

import app.vitals.history.ContentModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VitalHistoryByDate(
    val date: String,
    val vitalResponse: MutableList<ContentModel>,
) {

    /**
     * Two groups are equal when their dates match and their lists hold equal elements in the same
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VitalHistoryByDate) return false

        if (date != other.date) return false
        if (vitalResponse != other.vitalResponse) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + vitalResponse.hashCode()
        return result
    }

    override fun toString(): String {
        return "VitalHistoryByDate(date=$date, vitalResponse=$vitalResponse)"
    }
}
