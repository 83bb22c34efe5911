/*
 * Extends Topic with a required average Double and passes count through to the parent constructor.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WaterTopic(
    count: Int,
    val average: Double
) : Topic(
    count = count
)
