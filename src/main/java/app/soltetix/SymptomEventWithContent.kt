/*
 * A symptom event paired with the image and title used to display it.
 */
package app.soltetix

import com.calnovex.patient.models.response.SymptomEvent

data class SymptomEventWithContent(
    val symptomResponse: SymptomEvent,
    val image: String?,
    val title: String?
)
