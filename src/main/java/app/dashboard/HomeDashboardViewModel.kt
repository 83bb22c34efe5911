/*
 * Turns a HomeDashboard into at most three cards: the latest event of each vital, newest first,
 * topped up with vital cards not yet shown, and posted to dashboardItems only when the list has
 * changed.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import app.base.DashboardViewModel
import app.vitals.history.ContentModel
import app.vitals.history.toVital
import com.calnovex.patient.models.response.HomeDashboard
import com.calnovex.patient.models.vitals.VitalType

class HomeDashboardViewModel : DashboardViewModel() {

    val dashboardItems = MutableLiveData<List<ContentModel>>()
    private val maxItems = 3

    private fun mergeAndLimit(
        list: List<ContentModel>,
        vitalCards: MutableList<VitalType?>?
    ): List<ContentModel> {
        // No vital cards gives an empty list, even when events exist.
        if (vitalCards.isNullOrEmpty()) return mutableListOf()
        // Two cards give a limit of two; five cards give three.
        val maxLimit = if (vitalCards.size < maxItems) vitalCards.size else maxItems
        val merged = list.toMutableList()

        if (merged.size < vitalCards.size) {
            // Drops cards whose id matches an event label so that no vital appears twice; this
            // changes the copied list passed in from setDashboard.
            vitalCards.removeAll { item -> merged.map { it.label }.contains(item?.id) }
            merged += vitalCards.mapNotNull { it?.toVital() }
        }

        return merged.take(maxLimit).toMutableList()
    }

    private fun hasChanged(list: List<ContentModel>): Boolean {
        val existingList = dashboardItems.value ?: emptyList()
        // Lists of the same size are compared pair by pair; a size difference always counts as a
        // change.
        return if (existingList.size == list.size)
            existingList.zip(list).any { (a, b) -> a != b }
        else
            true
    }

    override fun setDashboard(dashboard: HomeDashboard) {
        val list = mutableListOf<ContentModel>()

        dashboard.vital?.forEach {
            val model = it.value?.event?.firstOrNull() ?: return@forEach
            list.add(model)
        }

        val sortedEvent = list.sortedWith { o1, o2 -> compareValues(o2.timestamp, o1.timestamp) }
        val merged = mergeAndLimit(sortedEvent, dashboard.vitalCards?.toMutableList())

        // An empty result is always posted, even when nothing has changed.
        if (merged.isEmpty())
            dashboardItems.value = emptyList()
        else if (hasChanged(merged))
            dashboardItems.value = merged
    }
}
