/*
 * Logout request body carrying a possibly null token under "gcm_token".
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutRequest(
    @Json(name = "gcm_token")
    val gcmToken: String?
)
