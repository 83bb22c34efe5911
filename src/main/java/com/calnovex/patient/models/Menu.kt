/*
 * Menu wraps a nullable TrackerType id and offers a fixed default list.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Menu(
    val id: TrackerType?
) {
    companion object {
        /**
         * Builds a new list on each call, in the order VITAL, SYMPTOM, MEDICATION, LEARN,
         * ACTIVITIES.
         */
        fun defaultMenus(): List<Menu> {
            return listOf(
                Menu(TrackerType.VITAL),
                Menu(TrackerType.SYMPTOM),
                Menu(TrackerType.MEDICATION),
                Menu(TrackerType.LEARN),
                Menu(TrackerType.ACTIVITIES)
            )
        }

    }
}
