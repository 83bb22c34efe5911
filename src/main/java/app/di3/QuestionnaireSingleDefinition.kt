/*
 * Builds a QuestionAnswerFormatter from two scope lookups, each typed by its matching constructor
 * parameter; the resolution parameters are unused.
 */
package app.di3

import com.calnovex.questionnaire.core.questions.QuestionAnswerFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val QuestionnaireSingleDefinition: Function2<Scope, ParametersHolder, QuestionAnswerFormatter> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    QuestionAnswerFormatter(
        scope.get(),
        scope.get(),
    )
}
