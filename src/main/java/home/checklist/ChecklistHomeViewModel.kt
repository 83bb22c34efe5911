/*
 * Turns the dashboard's checklist entries into merged checklists and publishes an empty, single or
 * multiple state for the home screen. Each event of an entry becomes one MergedChecklist whose
 * items come from the entry's content, with the event's own item swapped in where ids match. When
 * there are entries, the work runs in a coroutine and posts the result; when there are none, the
 * empty state is set at once.
 */
package home.checklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calnovex.models.checklist.MergedChecklist
import com.calnovex.patient.models.response.HomeDashboard
import app.base.DashboardViewModel
import kotlinx.coroutines.launch

/**
 *  Provides the list of checklists (if any) patient needs to fill out.
 */
class ChecklistHomeViewModel : DashboardViewModel() {
    val state = MutableLiveData<ChecklistState>()

    override fun setDashboard(dashboard: HomeDashboard) {
        val rawChecklists = dashboard.checklist
        // A null map and an empty map both take the empty branch below.
        if (!rawChecklists.isNullOrEmpty()) {
            viewModelScope.launch {
                val results = mutableListOf<MergedChecklist>()
                // map is used only for its side effect; an entry whose event is null adds nothing.
                rawChecklists.forEach { checklists ->
                    checklists.value.event?.map { checklist ->
                        results += MergedChecklist(
                            id = checklist.id,
                            time = checklist.time,
                            title = checklists.value.content?.title,
                            opened = checklist.opened,
                            doctor = checklist.doctor,
                            type = checklist.type,
                            item = checklists.value.content?.item?.map { taskItem ->
                                checklist.item?.find { it.id == taskItem.id } ?: taskItem
                            }
                        )
                    }
                }
                // Reached when every entry had no events.
                if (results.isEmpty()) {
                    state.postValue(EmptyChecklistState)
                } else if (results.size == 1) {
                    state.postValue(SingleChecklistState(results.first()))
                } else if (results.size > 1) {
                    // Keeps the first three in order, so five results show the first three.
                    val displayedResults = results.take(kotlin.math.min(results.size, 3))
                    state.postValue(MultipleChecklistState(displayedResults))
                }
            }
        } else {
            // setValue is synchronous, so this branch must be called on the main thread.
            state.value = EmptyChecklistState
        }
    }
}
