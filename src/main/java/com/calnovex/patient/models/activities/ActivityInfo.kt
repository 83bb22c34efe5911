/*
 * Holds a suggested item of type T with unread strings, activities and a count, each of the last
 * three defaulted.
 */
package com.calnovex.patient.models.activities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityInfo<T>(
    val unread: List<String> = ArrayList(),
    val suggest: T,
    val data: List<PhysicalActivity> = ArrayList(),
    val count: Int = 0
)
