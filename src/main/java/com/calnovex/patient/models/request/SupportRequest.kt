/*
 * A support question plus its meta, where type defaults to "support" when omitted.
 */
package com.calnovex.patient.models.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportRequest(
    val question: String,
    val type: String = "support",
    val meta: SupportMeta
)
