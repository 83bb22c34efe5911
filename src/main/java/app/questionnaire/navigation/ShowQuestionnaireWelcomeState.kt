/*
 * Welcome state for one event, carrying all content keyed by type suffix, the event's title, and a
 * remaining-events count that defaults to 0.
 */
package app.questionnaire.navigation

import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireV2

data class ShowQuestionnaireWelcomeState(
    override val questionnaireId: String,
    val content: Map<String, QuestionnaireV2>,
    val event: QnnaireEvent<Any>,
    val surveyTitle: String?,
    val nEventQnnairesLeft: Int = 0,
) : QuestionnaireDetailNavState()
