/*
 * Holds an answer id with optional month, date and year parts, and compares, hashes and prints
 * instances by all four values.
 */
package com.calnovex.models.questionnaire.question

import com.squareup.moshi.JsonClass
import m4.Answer

@JsonClass(generateAdapter = true)
class DateOption(
    override val id: String,
    val month: Int? = null,
    val date: Int? = null,
    val year: Int? = null
) : Answer {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is DateOption) {
            if (this.id != other.id) {
                return false
            }
            if (this.month != other.month) {
                return false
            }
            if (this.date != other.date) {
                return false
            }
            return this.year == other.year
        }
        return false
    }

    override fun hashCode(): Int {
        // Mixes the same four fields that equals compares, using 31 as the multiplier and 0 for a
        // null part, so equal options hash equally.
        var result = id.hashCode()
        result = (31 * result) + (month?.hashCode() ?: 0)
        result = (31 * result) + (date?.hashCode() ?: 0)
        return (31 * result) + (year?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "DateOption(id=$id, month=$month, date=$date, year=$year)"
    }
}
