package com.calnovex.patient.models

import com.squareup.moshi.JsonClass

/**
 * Represents a card to be presented on the dashboard screen.
 *
 * @param id Id of the card.
 */
@JsonClass(generateAdapter = true)
class DashboardCard(
  val id: TrackerCategory?,
  val item: Any? = null
) {
  /**
   * Default card list in display order; every card here has no item.
   */
  companion object {
    fun all(): List<DashboardCard> = listOf(
      DashboardCard(TrackerCategory.QUICK_ACTION),
      DashboardCard(TrackerCategory.VITAL),
      DashboardCard(TrackerCategory.SYMPTOM),
      DashboardCard(TrackerCategory.MEDICATION),
      DashboardCard(TrackerCategory.ACTIVITY),
      DashboardCard(TrackerCategory.LEARN)
    )
  }
}
