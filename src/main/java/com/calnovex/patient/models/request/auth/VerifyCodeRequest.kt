/*
 * Moshi JSON body that carries a single code string.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyCodeRequest(
  val code: String
)
