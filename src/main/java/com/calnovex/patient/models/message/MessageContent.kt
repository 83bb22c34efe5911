/*
 * Holds an optional map of checklist entries keyed by string, read from JSON with a generated
 * Moshi adapter.
 */
package com.calnovex.patient.models.message

import com.calnovex.models.checklist.ChecklistContent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageContent(

        val checklist: Map<String, ChecklistContent>?

)
