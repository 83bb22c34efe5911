/*
 * Builds a HistoryViewModel that receives PatientApi directly, with no repository layer in
 * between, using the PatientApi instance resolved from the Koin scope.
 */
package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import history.HistoryViewModel
import org.koin.core.parameter.ParametersHolder

object HistoryViewModelDefinition : Function2<Scope, ParametersHolder, HistoryViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HistoryViewModel {
        val patientApi = scope.get<PatientApi>()
        return HistoryViewModel(patientApi)
    }
}
