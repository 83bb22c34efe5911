/*
 * A support ticket that Moshi can serialize, which checks its own text and phone before use.
 */
package com.calnovex.patient.models

import app.profile.common.StringResIds
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ticket(
		@Json(name = "category_id") val categoryId: String,
		val text: String,
		val phone: String?,
		val provider: String?,
) {

    /**
     * The checks run in order and the first match wins. For example, empty text gives QUERY_EMPTY
     * whatever the phone is. A 201-character text gives QUERY_MAX_LENGTH_EXCEEDED. A phone of
     * "12345" gives PHONE_MIN_LENGTH. A null or empty phone passes. validate never returns
     * UNKNOWN.
     */
    fun validate(): ValidationError? = when {
        text.isEmpty() -> ValidationError.QUERY_EMPTY
        text.length > 200 -> ValidationError.QUERY_MAX_LENGTH_EXCEEDED
        !phone.isNullOrEmpty() && phone.length < 10 -> ValidationError.PHONE_MIN_LENGTH
        else -> null
    }

    /**
     * Each value carries a string resource id for its message.
     */
    @JsonClass(generateAdapter = false)
    enum class ValidationError(val stringRes: Int) {
        QUERY_EMPTY(StringResIds.queryEmpty),
        QUERY_MAX_LENGTH_EXCEEDED(StringResIds.queryMaxLengthExceeded),
        PHONE_MIN_LENGTH(StringResIds.phoneMinLength),
        UNKNOWN(StringResIds.unknownError),
    }
}
