package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import history.HistoryViewModel
import ym.a_2

/**
 * Builds a HistoryViewModel that talks directly to the PatientApi.
 */
object HistoryViewModelDefinition : Function2<Scope, a_2, HistoryViewModel> {
    override fun invoke(scope: Scope, parametersHolder: a_2): HistoryViewModel {
        // Fails at resolution if PatientApi is absent from the scope.
        val patientApi = scope.get<PatientApi>()
        return HistoryViewModel(patientApi)
    }
}
