/*
 * A generic envelope that pairs an optional event of type T with required SContent content and an
 * optional next string.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataWithSymptomContentResponse<T, C>(
    val event: T?,
    val content: SContent<C>,
    val next: String?,
)
