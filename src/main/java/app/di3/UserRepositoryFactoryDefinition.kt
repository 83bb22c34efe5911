package app.di3

import org.koin.core.scope.Scope
import app.ticket.api.TicketApiDataSource
import app.ticket.api.TicketRepository
import ym.a_2

/**
 * Builds a TicketRepository from the TicketApiDataSource in the scope.
 */
object UserRepositoryFactoryDefinition : Function2<Scope, a_2, TicketRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): TicketRepository {
        // Needs a TicketApiDataSource definition, which in turn needs PatientApi.
        val ticketApiDataSource = scope.get<TicketApiDataSource>()
        return TicketRepository(ticketApiDataSource)
    }
}
