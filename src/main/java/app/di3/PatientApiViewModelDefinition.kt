/*
 * Builds a PatientApiViewModel around the PatientApi resolved from the scope; parameters are
 * unused.
 */
package app.di3

import app.api.PatientApi
import org.koin.core.scope.Scope
import patientapi.PatientApiViewModel

private val PatientApiViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> PatientApiViewModel = { params ->
    PatientApiViewModel(
        get<PatientApi>()
    )
}
