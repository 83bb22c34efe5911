/*
 * Non-empty result holding the incomplete questionnaire rows, already sorted for display.
 */
package questionnaire

internal class LoadedState(val incompleteQnnaires: List<AdapterData>) : QuestionnaireState()
