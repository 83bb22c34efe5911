/*
 * Builds a SelteRioFormViewModel from the TicketRepository cast to TicketApi; the cast throws if
 * the instance is not one.
 */
package app.di3

import app.ticket.api.TicketApi
import app.ticket.api.TicketRepository
import org.koin.core.scope.Scope
import selterio.SelteRioFormViewModel

val SelteRioFormViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> SelteRioFormViewModel = { params ->
    SelteRioFormViewModel(
        get<TicketRepository>() as TicketApi
    )
}
