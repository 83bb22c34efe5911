/*
 * Creates a LogWeightViewModel backed by the PatientApi resolved in the given Koin scope. The
 * parameters are unused.
 */
package app.di3

import app.api.PatientApi
import weight.logging.LogWeightViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LogWeightViewModelFactory : Function2<Scope, ParametersHolder, LogWeightViewModel>
    get() = { scope, parameters -> LogWeightViewModel(scope.get(PatientApi::class, null, null)) }
