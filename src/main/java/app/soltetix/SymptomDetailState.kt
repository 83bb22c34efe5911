/*
 * History state for one selected symptom that holds that symptom's events next to the grouped
 * list; by default it is not loading.
 */
package app.soltetix

import com.calnovex.patient.models.response.SymptomEvent

data class SymptomDetailState(
    val isLoading: Boolean = false,
    override val symptoms: List<SolteTixByDate>?,
    val selectedSymptomId: String,
    val selectedSymptomTitle: String?,
    val symptomData: List<SymptomEvent>,
    override val next: String?
): HistoryState()
