/*
 * Builds a LogBloodPressureViewModel, handing it the PatientApi resolved from the Koin scope on
 * each invocation.
 */
package app.di3

import app.bloodpressure.LogBloodPressureViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.PatientApi

object LogBloodPressureViewModelFactory : (Scope, ParametersHolder) -> LogBloodPressureViewModel {
    /**
     * Parameters passed at injection are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogBloodPressureViewModel =
        LogBloodPressureViewModel(scope.get<PatientApi>())
}
