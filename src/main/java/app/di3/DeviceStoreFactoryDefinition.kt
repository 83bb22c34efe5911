package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import app.ticket.api.TicketApiDataSource
import ym.a_2

/**
 * Builds a TicketApiDataSource from the scope's PatientApi.
 */
object DeviceStoreFactoryDefinition : Function2<Scope, a_2, TicketApiDataSource> {
    override fun invoke(scope: Scope, parametersHolder: a_2): TicketApiDataSource {
        // Fails at resolution if PatientApi is absent from the scope.
        val patientApi = scope.get<PatientApi>()
        return TicketApiDataSource(patientApi)
    }
}
