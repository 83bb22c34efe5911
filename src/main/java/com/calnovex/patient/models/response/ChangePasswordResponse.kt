/*
 * Holds the reply to a password change, with code, status and changed all nullable.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordResponse(
  val code: String?,
  val status: Int?,
  val changed: Boolean?
)
