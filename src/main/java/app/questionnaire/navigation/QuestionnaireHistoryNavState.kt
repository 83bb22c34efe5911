/*
 * History navigation state whose next value defaults to null when none is given.
 */
package app.questionnaire.navigation

data class QuestionnaireHistoryNavState(val next: String? = null) : QuestionnaireNavState()
