package questionnaire

/** The list is being (re)loaded. */
internal object Loading : QuestionnaireState()
