/*
 * Request body pairing a token, keyed gcm_token in JSON, with an android_version string.
 */
package com.calnovex.patient.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterTokenRequest(
        @Json(name = "gcm_token") val gcmToken: String,
        val android_version: String
)
