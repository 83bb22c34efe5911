package app.questionnaire.navigation

/** The questionnaires are being fetched. */
object LoadingState : QuestionnaireNavState()
