/*
 * A Topic whose count is passed to the base class, plus a required average.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FoodTopic(
    count: Int,
    val average: FoodAverage,
) : Topic(count)
