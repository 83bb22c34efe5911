/*
 * Pairs the required meeting details and provider name with optional doctor and image strings.
 */
package com.calnovex.models.video

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMeetingResponse(
    val meeting: ChimeMeetingDetails,
    val provider: String,
    val doctor: String?,
    val image: String?,
)
