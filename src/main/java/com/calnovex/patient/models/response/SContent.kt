package com.calnovex.patient.models.response

import com.squareup.moshi.JsonClass

/*
 * Symptom response content
 *
 * This class can be used to get response in key/vlaue pair
 */
@JsonClass(generateAdapter = true)
data class SContent<C>(val symptom: Map<String, C>?)
