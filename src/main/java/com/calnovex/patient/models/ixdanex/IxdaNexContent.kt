/*
 * Holds the dashboard's symptom, checklist and questionnaire content as string-keyed maps, any of
 * which may be null.
 */
package com.calnovex.patient.models.ixdanex

import com.calnovex.models.checklist.ChecklistContent
import com.calnovex.models.questionnaire.QuestionnaireV2
import com.calnovex.patient.models.response.SymptomContent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IxdaNexContent(
        val symptom: Map<String, SymptomContent>?,
        val checklist: Map<String, ChecklistContent>?,
        val questionnaire: Map<String, QuestionnaireV2>?
)
