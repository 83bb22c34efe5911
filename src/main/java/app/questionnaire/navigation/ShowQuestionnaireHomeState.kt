/*
 * Home-list navigation state holding the loaded questionnaire response, and the view model always
 * sets its questionnaireId empty.
 */
package app.questionnaire.navigation

import com.calnovex.models.questionnaire.QuestionnaireResponseV2

data class ShowQuestionnaireHomeState(
    val responseV2: QuestionnaireResponseV2,
    override val questionnaireId: String
) : QuestionnaireDetailNavState()
