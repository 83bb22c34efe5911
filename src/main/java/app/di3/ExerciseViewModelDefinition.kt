package app.di3

import org.koin.core.scope.Scope
import app.simpleaction.SimpleActionViewModel
import ym.a_2

/**
 * Needs no dependencies; each call returns a new view model.
 */
object ExerciseViewModelDefinition : Function2<Scope, a_2, SimpleActionViewModel> {
    override fun invoke(scope: Scope, parametersHolder: a_2): SimpleActionViewModel {
        return SimpleActionViewModel()
    }
}
