/*
 * Builds an AppointmentRepositoryImpl from one dependency that the scope resolves by the type of
 * its constructor parameter.
 */
package app.di3

import api.appointment.AppointmentRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CacheSingleDefinition: Function2<Scope, ParametersHolder, AppointmentRepositoryImpl> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    AppointmentRepositoryImpl(
        scope.get(),
    )
}
