/*
 * Base model holding an integer count, extended by ModuleTopic.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class Topic(
    val count: Int
)
