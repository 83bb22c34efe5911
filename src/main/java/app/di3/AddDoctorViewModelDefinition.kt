/*
 * Builds an AddDoctorViewModel from the scope's ProfileRepository and AuthApiService; the params
 * holder is ignored.
 */
package app.di3

import app.api.AuthApiService
import app.doctor.add.AddDoctorViewModel
import org.koin.core.scope.Scope
import patient.profile.repository.ProfileRepository

val AddDoctorViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> AddDoctorViewModel = { params ->
    AddDoctorViewModel(
        get<ProfileRepository>(),
        get<AuthApiService>()
    )
}
