/*
 * Creates a TicketApiDataSource over the PatientApi from the Koin scope;
 * UserRepositoryFactoryDefinition in this package then wraps this data source in a
 * TicketRepository.
 */
package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import app.ticket.api.TicketApiDataSource
import org.koin.core.parameter.ParametersHolder

object DeviceStoreFactoryDefinition : Function2<Scope, ParametersHolder, TicketApiDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TicketApiDataSource {
        val patientApi = scope.get<PatientApi>()
        return TicketApiDataSource(patientApi)
    }
}
