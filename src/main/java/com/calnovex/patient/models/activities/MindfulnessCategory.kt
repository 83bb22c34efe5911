/*
 * Holds a titled list of mindfulness activities and passes them, with the optional profiles, to
 * ActivityCategory's constructor.
 */
package com.calnovex.patient.models.activities

import app.activity.history.ActivityCategory
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MindfulnessCategory(
    title: String,
    type: String,
    val mindfulness: List<GenericActivity>,
    profiles: List<String>?) : ActivityCategory(title, type, mindfulness, profiles)
