/*
 * Builds an AppointmentRemoteDataSource from one dependency that the scope resolves by the type of
 * its constructor parameter.
 */
package app.di3

import api.appointment.AppointmentRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoggerSingleDefinition: Function2<Scope, ParametersHolder, AppointmentRemoteDataSource> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    AppointmentRemoteDataSource(
        scope.get(),
    )
}
