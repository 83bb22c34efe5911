/*
 * Sealed root, so when-expressions over navigation states can be exhaustive.
 */
package app.questionnaire.navigation

sealed class QuestionnaireNavState
