/*
 * A category record with a required id and title and three optional texts.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelteRioCategory(
		val id: String,
		val title: String,
		val subtitle: String?,
		val icon: String?,
		val placeholder: String?,
)
