/*
 * Models a yoga activity category. The yoga list is exposed as its own property and is also passed
 * to the ActivityCategory base as activities.
 */
package com.calnovex.patient.models.activities

import app.activity.history.ActivityCategory
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class YogaCategory(
    title: String,
    type: String,
    val yoga: MutableList<GenericActivity>,
    profiles: MutableList<String>?,
) : ActivityCategory(title = title, type = type, activities = yoga, profiles = profiles)
