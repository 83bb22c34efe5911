/*
 * Builds a ProfileRemoteDataSourceImpl from one dependency that the scope resolves by the type of
 * the constructor's parameter.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import patient.profile.repository.ProfileRemoteDataSourceImpl

val PatientSessionSingleDefinition: Function2<Scope, ParametersHolder, ProfileRemoteDataSourceImpl> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    ProfileRemoteDataSourceImpl(
        scope.get(),
    )
}
