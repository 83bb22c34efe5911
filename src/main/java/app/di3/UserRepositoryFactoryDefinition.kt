/*
 * Builds a TicketRepository around the TicketApiDataSource resolved from the Koin scope;
 * DeviceStoreFactoryDefinition in this package creates that data source from PatientApi.
 */
package app.di3

import org.koin.core.scope.Scope
import app.ticket.api.TicketApiDataSource
import app.ticket.api.TicketRepository
import org.koin.core.parameter.ParametersHolder

object UserRepositoryFactoryDefinition : Function2<Scope, ParametersHolder, TicketRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TicketRepository {
        val ticketApiDataSource = scope.get<TicketApiDataSource>()
        return TicketRepository(ticketApiDataSource)
    }
}
