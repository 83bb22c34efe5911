/*
 * Creates a LogTemperatureViewModel backed by the PatientApi resolved in the given Koin scope. The
 * parameters are unused.
 */
package app.di3

import app.api.PatientApi
import nb.LogTemperatureViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LogTemperatureViewModelFactory : Function2<Scope, ParametersHolder, LogTemperatureViewModel>
    get() = { scope, parameters -> LogTemperatureViewModel(scope.get(PatientApi::class, null, null)) }
