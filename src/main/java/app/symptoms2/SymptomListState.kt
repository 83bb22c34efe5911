/*
 * Screen state holding an optional map of symptom events by string key and an optional list of
 * rows.
 */
package app.symptoms2

import com.calnovex.patient.models.response.SymptomEvent
import symptomlist.SymptomListItem

sealed class SymptomListState(
    isLoading: Boolean,
    val symptomEvents: Map<String, SymptomEvent>?,
    val items: List<SymptomListItem>?
)
