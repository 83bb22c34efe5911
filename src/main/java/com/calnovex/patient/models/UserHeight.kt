/*
 * Pairs a height value with its unit, which defaults to INCH.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserHeight(val unit: HeightReading = HeightReading.INCH, val value: Double)
