/*
 * Publishes the quick-action cards of a home dashboard through LiveData: setDashboard picks the
 * dashboard entry with the quick-action id, converts its untyped item into a list of
 * QuickActionCard with Moshi, and publishes QuickActionCard.all instead when nothing usable
 * results.
 */
package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.DashboardViewModel
import com.calnovex.patient.models.DashboardCard
import com.calnovex.patient.models.QuickActionCard
import com.calnovex.patient.models.TrackerCategory
import com.calnovex.patient.models.response.HomeDashboard
import logging.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class QuickActionsViewModel(
    private val moshi: Moshi
) : DashboardViewModel() {
    private val _quickActions = MutableLiveData<List<QuickActionCard>?>()
    val quickActions get() = _quickActions

    override fun setDashboard(dashboard: HomeDashboard) {
        val mItem =
            dashboard.dashboard.find { v ->
                v.id == TrackerCategory.QUICK_ACTION
            }?.item
        var categories: List<QuickActionCard>? = null
        try {
            val type = Types.newParameterizedType(
                MutableList::class.java,
                QuickActionCard::class.java
            )
            val adapter = moshi.adapter<MutableList<QuickActionCard>>(type)
            categories =
                adapter.fromJsonValue(moshi.adapter(Any::class.java).toJsonValue(mItem))
            // A null or empty list counts as no data, the same as a parse error in the catch
            // below.
            if (categories?.isNotEmpty() != true) categories = QuickActionCard.all
        } catch (e: Exception) {
            Logger.report(e)
            categories = QuickActionCard.all
        }
        _quickActions.value = categories
    }
}
