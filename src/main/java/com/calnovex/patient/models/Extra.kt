/*
 * Moshi-serializable record holding a required selection mode, an optional list of option items
 * and an integer unit defaulting to zero.
 */
package com.calnovex.patient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Extra(
    val type: SelectionMode,
    @param:Json(name = "extra_options")
    val extraOptions: List<ExtraOptionItem>? = null,
    @param:Json(name = "extra_unit")
    val extraUnit: Int = 0
)
