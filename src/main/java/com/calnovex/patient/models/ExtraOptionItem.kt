/*
 * Moshi-serializable option entry with a required name, an optional id, icon resource or URL and
 * symptom data, and a mutable isSelected flag defaulting to false.
 */
package com.calnovex.patient.models

import com.calnovex.patient.models.response.SymptomContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraOptionItem(
    val name: String,
    val id: String = "",
    @Json(name = "icon_resource")
    val iconResource: Int? = null,
    @Json(name = "icon_url")
    val iconUrl: String? = null,
    @Json(name = "is_selected")
    var isSelected: Boolean = false,
    @Json(name = "symptom_data") val symptomContent: SymptomContent?=null
)
