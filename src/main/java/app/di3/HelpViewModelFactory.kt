/*
 * Creates a HelpViewModel with no dependencies, ignoring both the scope and the parameters.
 */
package app.di3

import app.help.viewmodel.HelpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val HelpViewModelFactory : Function2<Scope, ParametersHolder, HelpViewModel>
    get() = { scope, parameters -> HelpViewModel() }
