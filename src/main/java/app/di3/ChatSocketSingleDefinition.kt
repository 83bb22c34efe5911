/*
 * Creates a QuestionViewFactory with no dependencies, so the scope and the parameters go unused.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import questionnaire.ui.QuestionViewFactory

val ChatSocketSingleDefinition: Function2<Scope, ParametersHolder, QuestionViewFactory> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    QuestionViewFactory()
}
