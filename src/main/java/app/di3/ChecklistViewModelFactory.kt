/*
 * Creates a ChecklistViewModel with no dependencies; neither the scope nor the parameters are
 * used.
 */
package app.di3

import app.checklist.state.ChecklistViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChecklistViewModelFactory : (Scope, ParametersHolder) -> ChecklistViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChecklistViewModel =
        ChecklistViewModel()
}
