/*
 * Turns pages of symptom events from the repository into a list of days, each holding symptom
 * groups, and publishes it through a HistoryState LiveData. getSolteTix fetches one page by
 * cursor, groups its events by formatted date and symptom key, and sorts the days newest first. It
 * then appends them to the days already shown, merging a day that continues across the page
 * boundary. openSymptomDetail and closeDetail switch between list and detail states, carrying the
 * loaded days and cursor so paging can resume.
 */
package app.soltetix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.id.IdParser
import app.symptom.repository.SymptomRepository2
import calendar.WeekDates
import com.calnovex.patient.models.response.DataWithSymptomContentResponse
import com.calnovex.patient.models.response.SymptomContent
import com.calnovex.patient.models.response.SymptomEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger

class SolteTixViewModel(
    private val repository: SymptomRepository2,
    private val dateUtils: WeekDates
) : ViewModel() {

    /**
     * List and detail states built here copy symptoms and next from the current value, so
     * switching views keeps the paging position.
     */
    val state = MutableLiveData<HistoryState>()
    val pageSize = 20
    private var lastResponse: DataWithSymptomContentResponse<List<SymptomEvent>, SymptomContent>? =
        null

    fun getSolteTix(patientId: String, next: String?) {
        // Only a first load, with no cursor, shows the loading state, which keeps the old cursor
        // but no days; later pages leave the current list until the result is posted.
        if (next.isNullOrBlank()) {
            state.value = LoadingState(next = state.value?.next)
        }
        // Set inside map and read in collect, so the posted state carries the cursor of the page
        // just received.
        var n: String? = null
        viewModelScope.launch {
            repository.getSolteTix(patientId, pageSize, null, null, next)
                .map { response ->
                    n = response.next
                    lastResponse = response
                    val content = response.content
                    // Events grouped by formatted date, then by symptom
                    val groups = arrayListOf<SolteTixByDate>()
                    val events = response.event
                    events?.forEach { se ->
                        val type = se.type
                        // The key is the text after the first colon; with no colon the whole type
                        // is used. Events whose key has no content entry are dropped.
                        val myId = type.substring(type.indexOf(":") + 1)
                        content.symptom?.get(myId)?.let { myContent ->
                            val date = dateUtils.formatDate(se.time)
                            val lastSHBD = groups.lastOrNull()
                            // Only the last added day is checked, so a date seen again after a
                            // different date starts a second day entry.
                            if (lastSHBD?.date == date) {
                                val events = groups.last().symptomEventsByDate
                                val group = events
                                    .firstOrNull {
                                        // Groups match on the text after the first underscore, and
                                        // a group keeps the key of its first event.
                                        IdParser.afterFirstUnderscore(it.id) ==
                                            IdParser.afterFirstUnderscore(myId)
                                    }
                                if (group != null) {
                                    (group.symptomEvents as MutableList).add(
                                        SymptomEventWithContent(
                                            se,
                                            myContent.image,
                                            myContent.title
                                        )
                                    )
                                } else {
                                    val arr = arrayListOf<SymptomEventWithContent>()
                                    arr.add(
                                        SymptomEventWithContent(
                                            se,
                                            myContent.image,
                                            myContent.title
                                        )
                                    )
                                    (events as MutableList).add(SymptomEventById(myId, arr))
                                }
                            } else {
                                val arr = arrayListOf<SymptomEventWithContent>()
                                arr.add(SymptomEventWithContent(se, myContent.image, myContent.title))
                                val newData = arrayListOf<SymptomEventById>()
                                newData.add(SymptomEventById(myId, arr))
                                groups.add(
                                    SolteTixByDate(
                                        date,
                                        se.time,
                                        newData
                                    )
                                )
                            }
                        }
                    }
                    // Days are ordered newest first by the time of the event that opened each day.
                    if (groups.size > 1) groups.sortWith(compareByDescending { it.time })

                    // A page may continue the last loaded day: merge that day instead of repeating it
                    val v = state.value?.symptoms?.toMutableList() ?: arrayListOf()
                    val lastSolteTixByDate = v.lastOrNull()
                    val thisSolteTixByDate = groups.firstOrNull()
                    // Here groups merge on their exact id, not the underscore match used within a
                    // page. With both sides empty the null dates are equal, and drop(1) then adds
                    // nothing.
                    if (lastSolteTixByDate?.date == thisSolteTixByDate?.date) {
                        thisSolteTixByDate?.symptomEventsByDate?.forEach received@{ receivedSymptomEventGroup ->
                            lastSolteTixByDate?.symptomEventsByDate?.forEach { oldSymptomEventGroup ->
                                if (oldSymptomEventGroup.id == receivedSymptomEventGroup.id) {
                                    (oldSymptomEventGroup.symptomEvents as MutableList).addAll(
                                        receivedSymptomEventGroup.symptomEvents
                                    )
                                    // A merged group skips the append below.
                                    return@received
                                }
                            }
                            (lastSolteTixByDate?.symptomEventsByDate as MutableList?)?.add(receivedSymptomEventGroup)
                        }
                        // The first new day was merged into the old one, so only the rest are
                        // appended.
                        val newData = groups.drop(1)
                        v.addAll(newData)
                    } else {
                        v.addAll(groups)
                    }
                    return@map v
                }
                // A failed page ends the wait on the days already loaded and keeps its cursor, so
                // a later scroll asks again.
                .catch { Logger.error(it); state.postValue(SymptomListState(symptoms = state.value?.symptoms, next = next)) }.collect {
                    // Each page posts a list state, even if a detail state was open.
                    state.postValue(
                        SymptomListState(
                            symptoms = it,
                            next = n
                        )
                    )
                }
        }
    }

    fun closeDetail() {
        // Only a detail state is left; the rebuilt list state has isFirstTime false.
        if (state.value is SymptomDetailState) {
            state.value = SymptomListState(
                symptoms = state.value?.symptoms,
                isFirstTime = false,
                next = state.value?.next
            )
        }
    }

    /**
     * Acts only from a list state. The title comes from the group's first event, or is empty.
     */
    fun openSymptomDetail(symptomId: String, date: String) {
        (state.value as? SymptomListState)?.let {
            // The detail state uses the first group with a matching id on that date; with no
            // match the list state stays.
            it.symptoms?.find { shbd -> shbd.date == date }?.symptomEventsByDate?.firstOrNull { s ->
                s.id == symptomId
            }?.let { symptomEventWithContent ->
                state.value = SymptomDetailState(
                    symptoms = state.value?.symptoms,
                    selectedSymptomId = symptomId,
                    selectedSymptomTitle = symptomEventWithContent.symptomEvents[0].title
                        ?: "",
                    symptomData = symptomEventWithContent
                        .symptomEvents
                        .sortedByDescending { se -> se.symptomResponse.time }
                        .map { it.symptomResponse },
                    next = state.value?.next
                )
            }
        }
        lastResponse?.let { dwsc ->
            dwsc.event?.filter { it.type == symptomId }
                ?.sortedByDescending {
                    it.time
                }
        }
    }
}
