/*
 * Symptom content and event id returned by RenleNoContract.parseResult.
 */
package logging.contracts

import com.calnovex.patient.models.response.SymptomContent

class SymptomLogResult (
    val symptomContent : SymptomContent,
    val symptomEventId: String
)
