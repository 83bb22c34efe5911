/*
 * Loads a user's checklists from ChecklistApi as a flow and exposes the result through LiveData as
 * one of three states: loading (which keeps the items already shown), empty, or loaded and sorted
 * by time. Each checklist's doctor gets its display name copied from the content repository's
 * doctor that has the same profile. When a checklist id is given, the matching checklist is sent
 * once as the selection. If that checklist is missing, an error event fires.
 */
package app.checklist2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checklist3.ChecklistApi
import app.content.ContentRemoteDataSource
import app.util.SingleLiveEvent
import app.checklist2.ChecklistGroupC as ChecklistsLoading
import app.checklist2.ChecklistGroupH as ChecklistsEmpty
import app.checklist2.ChecklistGroupJ as ChecklistsLoaded
import calendar.WeekDates
import com.calnovex.models.checklist.MergedChecklist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import logging.Logger
import java.util.Comparator

class ChecklistHomeViewModel(private val dataSource: ChecklistApi,
                             private val dateUtils: WeekDates,
                             private val contentRepo: ContentRemoteDataSource)
    : ViewModel() {

    val checklistState = MutableLiveData<ChecklistItemsHolder>()
    val hasHistory = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<Any>()
    val selectedChecklist = SingleLiveEvent<MergedChecklist>()

    init {
        // Set synchronously, so observers see the loading state before any load starts.
        checklistState.value = ChecklistsLoading(listOf())
    }

    private fun currentChecklists() = checklistState.value?.items

    private fun postEmptyState() = checklistState.postValue(ChecklistsEmpty(listOf()))

    private fun postLoadingState() {
        // This uses setValue, which must run on the main thread, so getChecklists must be called
        // from there.
        checklistState.value = ChecklistsLoading(currentChecklists())
    }

    private fun postSortedChecklists(checklists: List<MergedChecklist>) {
        checklistState.postValue(ChecklistsLoaded(checklists.sortedWith(ChecklistComparator())))
    }

    fun checkForHistory(patientId: String) {
        viewModelScope.launch {
            dataSource.getChecklists(patientId, 1, null, dateUtils.currentMillis().minus(1), null, true)
                    .mapNotNull { it.event }
                    .filter { it.isNotEmpty() }
                    .catch { Logger.logError(it) }
                    .collect {
                        // Only a non-empty event posts anything, so observers never receive false,
                        // and errors are only logged.
                        hasHistory.postValue(true)
                    }
        }
    }

    fun getChecklists(userId: String, checklistId: String?) {
        postLoadingState()
        viewModelScope.launch {
            dataSource.getChecklists(userId, null, dateUtils.currentMillis(), null, null, checklistId.isNullOrBlank())
                    .flowOn(Dispatchers.IO)
                    .catch {
                        Logger.logError(it)
                        errorEvent.call()
                        postEmptyState()
                    }
                    .collect { response ->
                        Logger.debug("Response Received")
                        // Fill in each doctor's display name from the matching doctor in the content repository
                        val checklists = response.event?.map {
                            it.apply {
                                // getDoctors is called once per checklist. A doctor with a null
                                // profile never matches. If nothing matches, the display name is
                                // overwritten with null.
                                doctor?.profileDisplayName = contentRepo.getDoctors()?.firstOrNull { doctor -> doctor.profile != null && doctor.profile == it.doctor?.profile }?.profileDisplayName
                            }
                        }

                        if (checklists.isNullOrEmpty()) {
                            // An empty result for a requested id means that checklist cannot be
                            // found.
                            if (!checklistId.isNullOrEmpty()) errorEvent.call()
                            postEmptyState()
                            return@collect
                        }
                        if (!checklistId.isNullOrEmpty()) {
                            checklists.firstOrNull { it.id == checklistId }?.let {
                                // flowOn only moves the upstream to IO, so collect runs on
                                // viewModelScope's main dispatcher and setting value directly is
                                // allowed here.
                                selectedChecklist.value = it
                            } ?: errorEvent.call()
                        }

                        // The full list is still posted even when the requested id was not found.
                        postSortedChecklists(checklists)
                    }
        }
    }

    private class ChecklistComparator : Comparator<MergedChecklist> {
        override fun compare(left: MergedChecklist, right: MergedChecklist): Int {
            // Sorts ascending, and compareValues puts null first: times 300, null, 100 become
            // null, 100, 300.
            return compareValues(left.time, right.time)
        }
    }

}
