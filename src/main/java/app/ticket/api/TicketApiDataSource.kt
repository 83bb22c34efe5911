/*
 * Submits a patient's ticket through PatientApi's createTicket; the call's result is not passed
 * back to the caller.
 */
package app.ticket.api

import app.api.PatientApi
import com.calnovex.patient.models.Ticket

class TicketApiDataSource(private val apiService: PatientApi) : TicketApi {

    override suspend fun submitTicket(patientId: String, ticket: Ticket) {
        apiService.createTicket(patientId, ticket)
    }
}
