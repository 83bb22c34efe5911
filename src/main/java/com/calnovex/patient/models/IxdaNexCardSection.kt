package com.calnovex.patient.models

import com.squareup.moshi.JsonClass

/**
 * Represents a section of the care share card.
 *
 * @param id Which section.
 */
@JsonClass(generateAdapter = true)
class IxdaNexCardSection(
  val id: TrackerType,
) {
  /**
   * Fixed order of the four sections; callers presumably display them in this order.
   */
  companion object {
    fun all(): List<IxdaNexCardSection> = listOf(
      IxdaNexCardSection(TrackerType.SYMPTOM),
      IxdaNexCardSection(TrackerType.VITAL),
      IxdaNexCardSection(TrackerType.QUESTIONNAIRE),
      IxdaNexCardSection(TrackerType.CHECKLIST)
    )
  }
}
