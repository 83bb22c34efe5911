/*
 * Lists pound and kilogram units with a display label, a default weight and public bounds, stored
 * in JSON as "lb" or "kg"; LBS is the default.
 */
package com.calnovex.patient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WeightUnit(val displayString: String, val defaultValue: Float, val minValue: Float, val maxValue: Float) {
    @Json(name = "lb") LBS("lbs", 180.0f, 10.0f, 600.0f),
    @Json(name = "kg") KG("kg", 67.0f, 5.0f, 300.0f);

    companion object {
        fun defaultUnit() = LBS
    }
}
