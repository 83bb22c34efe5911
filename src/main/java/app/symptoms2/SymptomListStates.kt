package app.symptoms2

import com.calnovex.patient.models.response.SymptomEvent
import symptomlist.SymptomListItem

/** The symptom home list while the symptoms and their last logs are fetched. */
class SymptomListLoading(isLoading: Boolean, symptomEvents: Map<String, SymptomEvent>?, items: List<SymptomListItem>?) :
    SymptomListState(isLoading, symptomEvents, items)

/** The full list, shown as it is. */
class SymptomListLoaded(isLoading: Boolean, symptomEvents: Map<String, SymptomEvent>?, items: List<SymptomListItem>?) :
    SymptomListState(isLoading, symptomEvents, items)

/** A search result: the full list is kept in items, and visibleItems is what is shown. */
class SymptomListReady(
    isLoading: Boolean,
    symptomEvents: Map<String, SymptomEvent>?,
    items: List<SymptomListItem>?,
    val visibleItems: List<SymptomListItem>?
) : SymptomListState(isLoading, symptomEvents, items)
