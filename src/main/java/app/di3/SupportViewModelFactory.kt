/*
 * Creates a SupportViewModel. The type of its one dependency is inferred from the constructor and
 * resolved from the scope.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.SupportViewModel

val SupportViewModelFactory : Function2<Scope, ParametersHolder, SupportViewModel>
    get() = { scope, parameters -> SupportViewModel(scope.get()) }
