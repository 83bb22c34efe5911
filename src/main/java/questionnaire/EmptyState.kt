package questionnaire

/** No incomplete questionnaire to list. */
internal object EmptyState : QuestionnaireState()
