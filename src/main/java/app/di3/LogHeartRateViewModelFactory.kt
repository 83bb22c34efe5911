/*
 * Builds a LogHeartRateViewModel with the PatientApi found in the given Koin scope; passed
 * parameters are ignored.
 */
package app.di3

import app.heartrate.state.LogHeartRateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.PatientApi

object LogHeartRateViewModelFactory : (Scope, ParametersHolder) -> LogHeartRateViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogHeartRateViewModel =
        LogHeartRateViewModel(scope.get<PatientApi>())
}
