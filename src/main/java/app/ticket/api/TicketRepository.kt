/*
 * Implements TicketApi by handing ticket submission unchanged to TicketApiDataSource.
 */
package app.ticket.api

import com.calnovex.patient.models.Ticket

class TicketRepository(private val remoteDataSource: TicketApiDataSource) : TicketApi {

    override suspend fun submitTicket(patientId: String, ticket: Ticket) =
        remoteDataSource.submitTicket(patientId, ticket)
}
