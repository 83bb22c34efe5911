package app.di3

import app.ticket.api.TicketApi
import app.ticket.api.TicketRepository
import org.koin.core.scope.Scope
import selterio.SelteRioFormViewModel

/**
 * The cast throws unless the bound TicketRepository instance also implements TicketApi.
 */
val SelteRioFormViewModelDefinition: Scope.(ym.a_2) -> SelteRioFormViewModel = { params ->
    SelteRioFormViewModel(
        get<TicketRepository>() as TicketApi
    )
}
