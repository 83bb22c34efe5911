/*
 * Lists the two temperature units, each with a display symbol, a default reading and private
 * bounds, stored in JSON as "f" or "c".
 */
package com.calnovex.patient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TemperatureUnit(val displayString: String, val defaultValue: Float, private val minValue: Float, private val maxValue: Float) {
    @Json(name = "f") FAHRENHEIT("°F", 98.6f, 80.0f, 110.0f),
    @Json(name = "c") CELSIUS("°C", 37.0f, 26.6f, 43.3f);

    companion object {

        fun defaultUnit() = FAHRENHEIT
    }
}
