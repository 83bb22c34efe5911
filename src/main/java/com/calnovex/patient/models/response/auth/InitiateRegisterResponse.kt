/*
 * Registration-initiation response model with a required email and light flag, read through its
 * generated Moshi adapter.
 */
package com.calnovex.patient.models.response.auth

import com.calnovex.patient.models.BaseOnboardingResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitiateRegisterResponse(
    val email: String,
    val light: Boolean
) : BaseOnboardingResponse()
