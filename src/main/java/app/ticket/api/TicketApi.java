/*
 * Submits a Ticket with a token string, finishing through a Kotlin Continuation of Unit.
 */
package app.ticket.api;

import com.calnovex.patient.models.Ticket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TicketApi {
        Object submitTicket(String token, Ticket ticket, Continuation<? super Unit> continuation);
    }
