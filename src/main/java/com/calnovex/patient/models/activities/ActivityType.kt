/*
 * Enumerates the activity kinds, tying each string id to name, description and icon resource ids.
 * Moshi uses each constant's @Json name when it reads or writes the constant.
 */
package com.calnovex.patient.models.activities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.profile.common.IconResIds
import app.profile.common.StringResIds

@JsonClass(
    generateAdapter = false,
)
enum class ActivityType(
    val id: String,
    val activityName: Int,
    val description: Int,
    val icon: Int,
) {
    @Json(name = "yoga")
    YOGA("yoga", StringResIds.yogaName, StringResIds.yogaDescription, IconResIds.yoga),

    @Json(name = "exercise")
    EXERCISE("exercise", StringResIds.exerciseName, StringResIds.exerciseDescription, IconResIds.exercise),

    @Json(name = "mindfulness")
    MINDFULNESS("mindfulness", StringResIds.mindfulnessName, StringResIds.mindfulnessDescription, IconResIds.mindfulness),

    @Json(name = "physical_activity")
    PHYSICAL_ACTIVITY(
        "physical_activity",
        StringResIds.physicalActivityName,
        StringResIds.physicalActivityDescription,
        IconResIds.physicalActivity,
    ),
    ;

    companion object {
        /**
         * Scans the constants in order and compares ids exactly, so an unknown id or one that
         * differs only in case gives null rather than an exception.
         */
        fun findById(id: String): ActivityType? =
            values().firstOrNull {
                it.id == id
            }
    }
}
