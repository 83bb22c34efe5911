/*
 * Builds a ChangePasswordViewModel from PatientApi and AuthApiService, passed positionally in that
 * order.
 */
package app.di3

import app.api.AuthApiService
import app.api.PatientApi
import com.calnovex.patient.profile.ChangePasswordViewModel
import org.koin.core.scope.Scope

val ChangePasswordViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> ChangePasswordViewModel = { params ->
    ChangePasswordViewModel(
        get<PatientApi>(),
        get<AuthApiService>()
    )
}
