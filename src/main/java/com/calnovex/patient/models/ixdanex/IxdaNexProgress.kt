/*
 * Progress record: a logged count against a total for a referenced item, tagged with a frequency.
 */
package com.calnovex.patient.models.ixdanex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only ref_id and ref_type differ from their property names in JSON.
 */
@JsonClass(generateAdapter = true)
data class IxdaNexProgress(
    @Json(name = "ref_id")
    val refId: String,
    @Json(name = "ref_type")
    val refType: IxdaNexItemType,
    val id: String,
    val total: Int,
    val logged: Int,
    val frequency: IxdaNexFrequency
)
