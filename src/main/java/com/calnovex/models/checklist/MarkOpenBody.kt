/*
 * Holds the single required opened value that MarkOpenBodyJsonAdapter serializes.
 */
package com.calnovex.models.checklist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkOpenBody(
    val opened: Long
)
