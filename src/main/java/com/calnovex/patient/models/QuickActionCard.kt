/*
 * A card holding a nullable TrackerTileType id, plus a fixed set of three cards.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QuickActionCard(
		val id: TrackerTileType?,
) {
    companion object {
        /**
         * Each read builds a new list with three cards in order: VITAL, SYMPTOM, MINDFULNESS.
         */
        val all: List<QuickActionCard>
            get() = listOf(
                QuickActionCard(TrackerTileType.VITAL),
                QuickActionCard(TrackerTileType.SYMPTOM),
                QuickActionCard(TrackerTileType.MINDFULNESS)
            )
    }
}
