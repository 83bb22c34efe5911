/*
 * Lists the supported vital kinds, each with its wire id, a display string resource and an icon
 * resource, and maps a wire id back to its entry.
 */
package com.calnovex.patient.models.vitals

import app.profile.common.IconResIds
import app.profile.common.StringResIds
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class VitalType(val id: String, val displayName: Int, val drawable: Int) {
    BloodPressure("vital:blood_pressure", StringResIds.bloodPressure, IconResIds.bloodPressure),
    BloodSugar("vital:blood_glucose", StringResIds.bloodSugar, IconResIds.bloodSugar),
    Weight("vital:body_weight", StringResIds.weight, IconResIds.weight),
    Temperature("vital:body_temperature", StringResIds.temperature, IconResIds.temperature),
    Pulse("vital:heart_rate", StringResIds.pulse, IconResIds.pulse),
    Stress("vital:stress", StringResIds.stress, IconResIds.stress),
    Mood("vital:mood", StringResIds.mood, IconResIds.mood),
    Sleep("vital:sleep", StringResIds.sleep, IconResIds.sleep);

    companion object {
        /**
         * An id without the "vital:" prefix gets it added, so "stress" and "vital:stress" both
         * return Stress. An unknown id returns null, and so does null itself, which becomes
         * "vital:null".
         */
        fun fromId(id: String?): VitalType? {
            val normalId = when {
                id?.startsWith("vital:") != true -> "vital:$id"
                else -> id
            }
            return values().find { it.id == normalId }
        }
    }
}
