package logging.contracts

import com.calnovex.patient.models.response.SymptomContent

/**
 * Input for RenleNoContract: the symptom content and its event id, sent as intent extras.
 */
class SymptomLogInput(
    val symptomContent: SymptomContent,
    val eventId: String
)
