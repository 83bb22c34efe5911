/*
 * A Topic with a count and a nullable map of TopicItem values stored under the JSON key "event".
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ModuleTopic(
    count: Int,
    @Json(name = "event") val topicItems: Map<String, TopicItem>?
) : Topic(count) {

    companion object
}
