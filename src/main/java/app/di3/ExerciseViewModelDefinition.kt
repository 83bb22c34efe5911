/*
 * Returns a new SimpleActionViewModel built with no arguments; neither the Koin scope nor the
 * parameters holder is consulted.
 */
package app.di3

import org.koin.core.scope.Scope
import app.simpleaction.SimpleActionViewModel
import org.koin.core.parameter.ParametersHolder

object ExerciseViewModelDefinition : Function2<Scope, ParametersHolder, SimpleActionViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SimpleActionViewModel {
        return SimpleActionViewModel()
    }
}
