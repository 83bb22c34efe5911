/*
 * One logged amount with a Long time, a unit defaulting to "cup" and a type defaulting to
 * LifestyleType.WATER.
 */
package com.calnovex.patient.models.water

import com.calnovex.patient.models.food.LifestyleType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WaterEntry (
    val time: Long,
    val unit: String = "cup",
    val value: Int,
    val type: LifestyleType = LifestyleType.WATER
    )
