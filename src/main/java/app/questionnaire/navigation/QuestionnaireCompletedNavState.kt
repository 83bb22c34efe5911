/*
 * Navigation state for a finished questionnaire, identified by its overridden questionnaireId.
 */
package app.questionnaire.navigation

data class QuestionnaireCompletedNavState(override val questionnaireId: String) : QuestionnaireDetailNavState()
