/*
 * Category holding a list of GenericActivity, which it also passes along with title, type and
 * profiles to the ActivityCategory constructor.
 */
package com.calnovex.patient.models.activities

import app.activity.history.ActivityCategory
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExerciseCategory(
  title: String,
  type: String,
  val exercise: List<GenericActivity>,
  profiles: List<String>?
) : ActivityCategory(title, type, exercise, profiles)
