/*
 * Holds device and contact details sent as JSON with snake_case keys. deviceTime is the only
 * non-nullable field, so JSON without device_time is rejected, while every other field may be
 * absent or null.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
    @Json(name = "device_model")
    val deviceModel: String?,
    @Json(name = "device_brand")
    val deviceBrand: String?,
    @Json(name = "screen_size")
    val screenSize: String?,
    @Json(name = "device_timezone")
    val deviceTimezone: String?,
    @Json(name = "device_time")
    val deviceTime: Long,
    @Json(name = "server_time")
    val serverTime: Long?,
    @Json(name = "app_version")
    val appVersion: String?,
    @Json(name = "fcm_token")
    val fcmToken: String?,
    val platform: String?,
    val os: String?,
    val email: String?,
    val phone: String?
)
