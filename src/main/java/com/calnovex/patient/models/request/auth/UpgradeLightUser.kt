package com.calnovex.patient.models.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request model for upgrading a light user's account.
 */
@JsonClass(generateAdapter = true)
data class UpgradeLightUser(
  val device: String,
  val email: String,
  val password: String,
  @Json(name = "upgrade_token") val upgradeToken: String
)
