/*
 * Carries optional device and app details, each a nullable string, sent as the meta part of a
 * support request.
 */
package com.calnovex.patient.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportMeta(
    val model: String?,
    @Json(name = "platform_version")
    val platformVersion: String?,
    val resolution: String?,
    val profile: String?,
    @Json(name = "app_version")
    val appVersion: String?,
    val manufacturer: String?
)
