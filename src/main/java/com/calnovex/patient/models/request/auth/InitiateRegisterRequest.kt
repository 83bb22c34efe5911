/*
 * Request body whose email is required; name and code default to null.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitiateRegisterRequest(
    val email: String,
    val name: String? = null,
    val code: String? = null
)
