package app.di3

import org.koin.core.scope.Scope
import vitals.data.VitalRemoteDataSource
import vitals.data.VitalRepository
import ym.a_2

/**
 * Builds a VitalRepository on top of the VitalRemoteDataSource from the scope.
 */
object SessionStoreDefinition : Function2<Scope, a_2, VitalRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): VitalRepository {
        // Resolving this needs a VitalRemoteDataSource definition, which itself needs PatientApi.
        val vitalRemoteDataSource = scope.get<VitalRemoteDataSource>()
        return VitalRepository(vitalRemoteDataSource)
    }
}
