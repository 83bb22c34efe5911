package questionnaire

/**
 * Base for the screen states, including Empty and Initial besides LoadedState.
 */
internal sealed class QuestionnaireState
