/*
 * Chooses one activity to show on a dashboard card. setDashboard picks a category from the
 * dashboard's ACTIVITY entry, falling back to mindfulness, so it must run before loadCategory.
 * loadCategory then starts the matching loader. Each loader collects a repository flow, takes the
 * first category of each emission and skips it if it has no activities, posts that category's
 * first activity to activityLiveData and stops. findLatestActivity stands apart and returns the
 * newest PhysicalActivity by time.
 */
package home.cards.activities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.DashboardViewModel
import app.content.ContentRemoteDataSource
import extensions.timeout
import com.calnovex.patient.models.TrackerCategory
import com.calnovex.patient.models.activities.ActivityKind
import com.calnovex.patient.models.activities.GenericActivity
import com.calnovex.patient.models.activities.PhysicalActivity
import com.calnovex.patient.models.response.EventResponse
import com.calnovex.patient.models.response.HomeDashboard
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class ActivityCardViewModel(val contentRepository: ContentRemoteDataSource): DashboardViewModel()  {

    /**
     * Loaders write it with postValue from coroutines, and each loader run posts at most one
     * activity.
     */
    val activityLiveData = MutableLiveData<GenericActivity>()
    /**
     * Only setDashboard writes this, so a loadCategory call made before it loads mindfulness.
     */
    private var category = ActivityKind.MINDFULNESS

    private fun loadExercise(patientId: String) {
        viewModelScope.launch {
            // cancel() in collect cancels this inner job, which ends collection after the first
            // posted activity; a flow that emits nothing within the 3000 ms timeout posts nothing.
            launch {
                contentRepository
                    .getExerciseCategories(patientId)
                    .mapNotNull { it?.firstOrNull() }
                    .filter { it.activities.isNotEmpty() }
                    .map { it.activities.first() }
                    .timeout(3000L)
                    .collect {
                        activityLiveData.postValue(it)
                        // only the first activity is needed
                        cancel()
                    }
            }
        }
    }

    private fun loadMindfulness(patientId: String) {
        viewModelScope.launch {
            launch {
                contentRepository
                    .getMindfulnessCategories(patientId)
                    .mapNotNull { it?.firstOrNull() }
                    .filter { it.activities.isNotEmpty() }
                    .map { it.activities.first() }
                    .timeout(3000L)
                    .collect {
                        activityLiveData.postValue(it)
                        // only the first activity is needed
                        cancel()
                    }
            }
        }
    }

    private fun loadYoga(patientId: String) {
        viewModelScope.launch {
            launch {
                contentRepository
                    .getYogaCategories(patientId)
                    .mapNotNull { it?.firstOrNull() }
                    .filter { it.activities.isNotEmpty() }
                    .map { it.activities.first() }
                    .timeout(3000L)
                    .collect {
                        activityLiveData.postValue(it)
                        // only the first activity is needed
                        cancel()
                    }
            }
        }
    }

    override fun setDashboard(dashboard: HomeDashboard) {
        // first throws if no entry has the ACTIVITY id. A null item, a non-list item, an empty
        // list or a missing or unknown id all resolve to MINDFULNESS; an id of "yoga" becomes
        // "YOGA" and selects YOGA.
        category = dashboard
            .dashboard.first { it.id == TrackerCategory.ACTIVITY }
            .item?.let { item ->
                (item as? List<Map<String,String?>>)?.firstOrNull()?.let {
                // The id is uppercased so it matches the enum constant names; an id that names no
                // ActivityKind yields null, so the default category is used.
                val idString = it["id"]?.toString()?.uppercase()
                    idString?.let { s -> ActivityKind.values().firstOrNull { kind -> kind.name == s } }
            }
        } ?: ActivityKind.MINDFULNESS

        // The category is set before the base class handles the dashboard.
        super.setDashboard(dashboard)
    }

    /**
     * Skips null responses and null events, flattens the remaining lists and keeps the activity
     * with the greatest time. For example, lists [t=5] and [t=2, t=9] give the t=9 activity. Null
     * input, or no activities left, returns null.
     */
    fun findLatestActivity(activities: Map<String, EventResponse<List<PhysicalActivity>?>?>?): PhysicalActivity? {
        return activities
            ?.values
            ?.filter { it?.event != null }
            ?.map { it -> it!!.event }
            ?.flatMap {
                it!!
            }
            ?.maxByOrNull { it.time }
    }

    fun loadCategory(patientId: String) {
        // Kinds without a loader match else and start nothing, so activityLiveData keeps its last
        // value.
        return when (category) {
            ActivityKind.YOGA -> loadYoga(patientId)
            ActivityKind.EXERCISE -> loadExercise(patientId)
            ActivityKind.MINDFULNESS -> loadMindfulness(patientId)
            else -> {}
        }
    }
}
