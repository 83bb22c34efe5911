/*
 * Builds and maintains a sectioned symptom list for a patient screen. getSymptomDashboard merges
 * the user's symptoms with last recorded times into a full list in symptomState, filterSymptoms
 * derives a filtered visible list from that full list, and updateSymptomTime patches a recorded
 * time in place and republishes the state. checkForHistory runs on its own and signals
 * historyLoaded when the history query returns any event or next content. filterSymptoms and
 * updateSymptomTime read the current symptomState value, so getSymptomDashboard must have
 * published a state first; filterSymptoms dereferences it with !!.
 */
package app.symptoms2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ContentRepository
import app.id.IdParser
import app.symptom.repository.SymptomRepository2
import app.util.SingleLiveEvent
import com.calnovex.patient.models.response.SymptomContent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import logging.Logger
import symptomlist.CellKind as ItemType
import symptomlist.SymptomListItem
import java.util.Locale

class SymptomHomeViewModel(
    val repository: SymptomRepository2,
    private val contentRepository: ContentRepository,
) : ViewModel() {
    /**
     * Holds the current list state: items is always the full list, and SymptomListReady adds
     * visibleItems for a filtered view.
     */
    val symptomState: MutableLiveData<SymptomListState> = MutableLiveData()
    fun checkForHistory(patientId: String) {
        viewModelScope.launch {
            // Errors are logged in catch, which ends the flow without emitting, so historyLoaded
            // is then never set.
            repository.getSolteTix(patientId, 10, null, null, null, true)
                .catch {
                    Logger.logError(it)
                }
                .filter { !(it.event.isNullOrEmpty() && it.next.isNullOrEmpty()) }
                .collect {
                    // Only emissions that carry a non-empty event or next reach this line, and it
                    // runs once per such emission.
                    historyLoaded.value = true
                }
        }
    }

    val historyLoaded = SingleLiveEvent<Boolean>()
    fun filterSymptoms(query: String?, noSymptomFoundText: String) {
        // The clones give the filtered list separate item objects, so the full list in state is
        // never trimmed by filtering.
        val symptomCopy: MutableList<SymptomListItem> =
            symptomState.value!!.items?.map { it.clone() as SymptomListItem }?.toMutableList() ?: mutableListOf()
        // A blank query goes back to SymptomListLoaded with the full list and drops any visible
        // list.
        if (query.isNullOrBlank()) {
            symptomState.value = SymptomListLoaded(
                false,
                symptomState.value?.symptomEvents,
                symptomState.value!!.items
            )

        } else {
            // Matching is a case-insensitive substring test on the title, so "head" matches
            // "Headache"; items with a null title never match.
            val text = query.lowercase(Locale.getDefault())
            val result = symptomCopy.filter { it: SymptomListItem ->
                when (it.itemType) {
                    // Headers are kept for now and pruned below once it is known whether their
                    // section has any matches.
                    ItemType.HEADER_OTHER -> true
                    ItemType.HEADER_CARDINAL -> true
                    ItemType.CARDINAL -> it.symptomContent.title?.lowercase(
                        Locale.getDefault()
                    )?.contains(text) == true

                    ItemType.OTHER -> it.symptomContent.title?.lowercase(
                        Locale.getDefault()
                    )?.contains(text) == true

                    else -> false
                }
            }.toMutableList()
            // Drop section headers whose section has no matching entries
            if (result.find { it.itemType == ItemType.CARDINAL } == null) {
                // For example, a query that matches only one OTHER item leaves just HEADER_OTHER
                // and that item.
                result.removeAll { it.itemType == ItemType.HEADER_CARDINAL }
            }
            if (result.find { it.itemType == ItemType.OTHER } == null) {
                result.removeAll { it.itemType == ItemType.HEADER_OTHER }
            }
            // When nothing matches, a single EMPTY row shows the supplied text.
            if (result.isEmpty()) result.add(
                SymptomListItem(
                    ItemType.EMPTY,
                    SymptomContent(noSymptomFoundText)
                )
            )
            symptomState.value = SymptomListReady(
                false,
                symptomState.value?.symptomEvents,
                symptomState.value!!.items,
                result
            )
        }
    }

    fun getSymptomDashboard(
        patient: String,
        cardinalSymptomText: String,
        otherSymptomText: String
    ) {
        // The Loading state is set at once, before any fetch starts.
        symptomState.value = SymptomListLoading(true, null, null)
        viewModelScope.launch {
            // Each catch logs the error and completes its flow. zip stops when either flow
            // completes, so a failure in either leaves the state at Loading.
            val symptoms = contentRepository.getUserSymptoms(patient)
                .catch { e: Throwable -> Logger.logError(e, "Error retrieving user symptoms") }
            val lastUsed = repository.getLastRecordedSymptoms(patient).catch { e ->
                Logger.logError(
                    e, "Error retrieving last recorded symptoms"
                )
            }
            // zip pairs the nth user-symptom emission with the nth last-recorded emission.
            symptoms.zip(lastUsed) { user, lastUsedMap ->
                Logger.debug("InSide Zip")
                val items = mutableListOf<SymptomListItem>()
                // user.first fills the cardinal section and user.second fills the other section,
                // each under its own header.
                if (user.first?.let { it.isNotEmpty() } == true) {
                    items.add(
                        SymptomListItem(
                            ItemType.HEADER_CARDINAL,
                            SymptomContent(cardinalSymptomText)
                        )
                    )
                    // Map keys and content ids are compared after IdParser.afterFirstUnderscore,
                    // so several entries can match one symptom and the latest time is kept. For
                    // example, times 5 and 9 leave 9.
                    user.first?.sortedBy { sc: SymptomContent -> sc.title }?.forEach { content ->
                        lastUsedMap?.forEach { (k, v) ->
                            if (IdParser.afterFirstUnderscore(k) == IdParser.afterFirstUnderscore(
                                    content.id
                                )
                            ) {
                                val item = content.latestRecordedTime
                                val time = v.time
                                // A null entry time counts as 0 here, so it only replaces a time
                                // that is still null.
                                if (item == null || (item < (time ?: 0L)))
                                    content.latestRecordedTime = time
                            }
                        }
                        items.add(
                            SymptomListItem(
                                ItemType.CARDINAL,
                                content
                            )
                        )

                    }

                }
                if (user.second?.let { it.isNotEmpty() } == true) {
                    items.add(
                        SymptomListItem(
                            ItemType.HEADER_OTHER,
                            SymptomContent(otherSymptomText)
                        )
                    )
                    // Other symptoms use an exact lookup by getTypeKey, which overwrites any
                    // existing time, even with null.
                    user.second?.sortedBy { sc: SymptomContent -> sc.title }?.forEach { content ->
                        lastUsedMap.let { map ->

                            if (map.containsKey(
                                    content.getTypeKey()
                                )
                            ) content.latestRecordedTime = map[content.getTypeKey()]?.time
                        }
                        items.add(
                            SymptomListItem(
                                ItemType.OTHER,
                                content
                            )
                        )
                    }

                }
                // The last-recorded map is kept in the state as symptomEvents.
                SymptomListLoaded(false, lastUsedMap, items)
            }.collect {
                Logger.debug("Collect")
                symptomState.postValue(it)
            }
        }
    }

    /**
     * Changes matching items in place, then publishes a new state object so observers get an
     * update.
     */
    fun updateSymptomTime(content: SymptomContent, time: Long) {
        val symptomListState = symptomState.value
        val items = symptomListState?.items

        items?.forEach { symptomListItem ->
            if (symptomListItem.symptomContent.id == content.id) {
                symptomListItem.symptomContent.latestRecordedTime = time
            }
        }

        // For Loading or a null state nothing is republished, although any matching items have
        // already been changed.
        when (symptomListState) {
            is SymptomListLoaded -> {
                symptomState.value = SymptomListLoaded(
                    false,
                    symptomState.value?.symptomEvents,
                    items
                )
            }

            is SymptomListReady -> {
                // The visible items are separate clone objects, so they need the same update.
                val visibleItems = symptomListState.visibleItems

                visibleItems?.forEach { symptomListItem ->
                    if (symptomListItem.symptomContent.id == content.id) {
                        symptomListItem.symptomContent.latestRecordedTime = time
                    }
                }

                symptomState.value = SymptomListReady(
                    false,
                    symptomState.value?.symptomEvents,
                    items,
                    visibleItems
                )
            }

            else -> return
        }
    }
}
