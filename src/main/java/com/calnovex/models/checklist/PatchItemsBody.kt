/*
 * Wraps checklist tasks under the JSON key item for a Moshi-generated adapter.
 */
package com.calnovex.models.checklist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchItemsBody(
    val item: List<ChecklistTask>
)
