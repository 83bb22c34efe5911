/*
 * Carries one questionnaire event, its questionnaire content keyed by string, an optional header
 * and doctor name, and two flags that default to false.
 */
package app.questionnaire.navigation

import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireV2

data class QuestionnaireHistoryDetailNavState(
    val event: QnnaireEvent<Any>,
    val content: Map<String, QuestionnaireV2>,
    val header: String?,
    val doctorName: String?,
    val finishActivity: Boolean = false,
    val isFromSurvey: Boolean = false
) : QuestionnaireNavState()
