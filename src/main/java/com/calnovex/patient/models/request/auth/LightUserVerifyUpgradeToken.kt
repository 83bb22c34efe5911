package com.calnovex.patient.models.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request model for verifying the [email] and [upgradeToken] of a light user for the upgrade
 * flow.
 */
@JsonClass(generateAdapter = true)
data class LightUserVerifyUpgradeToken(
  val email: String,
  @Json(name = "upgrade_token") val upgradeToken: String
)
