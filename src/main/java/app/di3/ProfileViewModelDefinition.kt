/*
 * Builds a LogStressViewModel that receives PatientApi directly from the Koin scope, without a
 * repository layer; the parameters holder is not read.
 */
package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import brarelix.LogStressViewModel
import org.koin.core.parameter.ParametersHolder

object ProfileViewModelDefinition : Function2<Scope, ParametersHolder, LogStressViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LogStressViewModel {
        val patientApi = scope.get<PatientApi>()
        return LogStressViewModel(patientApi)
    }
}
