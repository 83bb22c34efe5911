/*
 * Request body carrying a single required Long named accepted.
 */
package com.calnovex.patient.models.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchMessageRequest(val accepted: Long)
