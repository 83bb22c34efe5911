package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import brarelix.LogStressViewModel
import ym.a_2

/**
 * Builds a LogStressViewModel that talks directly to the PatientApi.
 */
object ProfileViewModelDefinition : Function2<Scope, a_2, LogStressViewModel> {
    override fun invoke(scope: Scope, parametersHolder: a_2): LogStressViewModel {
        // Fails at resolution if no PatientApi is defined.
        val patientApi = scope.get<PatientApi>()
        return LogStressViewModel(patientApi)
    }
}
